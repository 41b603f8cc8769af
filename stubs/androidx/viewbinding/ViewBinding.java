// Stand-in for androidx.viewbinding (the view-binding runtime library), which is not served here.
package androidx.viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}
