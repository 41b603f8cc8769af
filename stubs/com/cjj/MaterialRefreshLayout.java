// Stand-in for com.cjj.MaterialRefreshLayout (a pull-to-refresh layout library), which is not served here.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds its content; a refresh runs from autoRefresh() until finishRefresh(). */
public class MaterialRefreshLayout extends FrameLayout {

    private MaterialRefreshListener listener;
    private boolean refreshing;

    public MaterialRefreshLayout(Context context) {
        super(context);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh unless one is running, and tells the listener. */
    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    public void finishRefresh() {
        refreshing = false;
    }
}
