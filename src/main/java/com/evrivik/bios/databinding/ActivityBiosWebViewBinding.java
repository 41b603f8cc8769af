/*
 * Holds typed references to the web view screen's progress bar, toolbar and WebView, built from
 * the activity_bios_web_view layout. inflate builds the view tree, optionally adds it to a parent,
 * then hands it to bind. bind resolves the three children in a fixed order and only then
 * constructs the instance, so a layout missing any of them fails here rather than at first use.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityBiosWebViewBinding implements ViewBinding {
    public final CircleProgressBar circularProgressBar;
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final WebView webView;

    private ActivityBiosWebViewBinding(CoordinatorLayout rootView, CircleProgressBar circularProgressBar, Toolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBiosWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBiosWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply, but attaching by hand afterwards keeps root
        // as the layout's top view rather than the parent.
        View root = inflater.inflate(R.layout.activity_bios_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBiosWebViewBinding bind(View rootView) {
        // id tracks the resource currently being looked up, so if circularProgressBar is found but
        // toolbar is missing, the exception reports the toolbar's name.
        int id = R.id.circularProgressBar;
        CircleProgressBar circularProgressBar = (CircleProgressBar) ViewBindings.findChildViewById(rootView, R.id.circularProgressBar);
        if (circularProgressBar != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                id = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                if (webView != null) {
                    // The cast assumes the layout's top element is a CoordinatorLayout; any other
                    // root type throws ClassCastException.
                    return new ActivityBiosWebViewBinding((CoordinatorLayout) rootView, circularProgressBar, toolbar, webView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
