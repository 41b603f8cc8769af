// Stand-in for cz.garberix.jakub.view.SimpleStatefulLayout (a state-switching layout library), which is not served here.
package cz.garberix.jakub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows either its own children (the content), a progress view (the app's search_loading_layout)
 * or an empty view (the app's search_empty_layout). The state views are inflated on first use.
 */
public class SimpleStatefulLayout extends FrameLayout {

    private View progressView;
    private View emptyView;

    public SimpleStatefulLayout(Context context) {
        super(context);
    }

    public SimpleStatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleStatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        show(null);
    }

    public void showProgress() {
        if (progressView == null) progressView = inflateState(com.evrivik.bios.R.layout.search_loading_layout);
        show(progressView);
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = inflateState(com.evrivik.bios.R.layout.search_empty_layout);
        show(emptyView);
    }

    private View inflateState(int layout) {
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(view);
        return view;
    }

    /** Shows the given state view alone, or the content children when it is null. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == progressView || child == emptyView;
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }
}
