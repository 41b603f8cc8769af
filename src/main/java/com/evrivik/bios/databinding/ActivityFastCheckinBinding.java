/*
 * Gives typed access to the fast check-in screen's ListView and toolbar from the
 * activity_fast_checkin layout. inflate creates the tree and delegates to bind, which resolves
 * listView, then toolbar, and throws naming the first absent one. The single-argument inflate is
 * the no-parent form, passing null and false.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class ActivityFastCheckinBinding implements ViewBinding {
    public final ListView listView;
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;

    private ActivityFastCheckinBinding(CoordinatorLayout rootView, ListView listView, Toolbar toolbar) {
        this.rootView = rootView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFastCheckinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFastCheckinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fast_checkin, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFastCheckinBinding bind(View rootView) {
        // id is set before each lookup so the failure path at the end reports which of the two
        // views broke the chain; for a layout without a toolbar it names toolbar even though
        // listView was found.
        int id = R.id.listView;
        ListView listView = (ListView) ViewBindings.findChildViewById(rootView, R.id.listView);
        if (listView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                return new ActivityFastCheckinBinding((CoordinatorLayout) rootView, listView, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
