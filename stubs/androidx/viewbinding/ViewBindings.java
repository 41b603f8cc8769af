// Stand-in for androidx.viewbinding (the view-binding runtime library), which is not served here.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {}

    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) rootView;
        for (int i = 0; i < g.getChildCount(); i++) {
            T view = g.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
