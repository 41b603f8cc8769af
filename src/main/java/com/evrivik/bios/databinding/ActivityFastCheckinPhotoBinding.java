/*
 * Binds the fast check-in photo screen, exposing cancel and save buttons and a toolbar over a
 * CoordinatorLayout root. The static inflate methods build the view tree and then call bind, which
 * looks up cancelButton, saveButton and toolbar in that order and stops at the first one missing.
 * A successful bind passes all three plus the cast root to the private constructor, so every
 * public field of a returned instance is non-null.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class ActivityFastCheckinPhotoBinding implements ViewBinding {
    public final Button cancelButton;
    private final CoordinatorLayout rootView;
    public final Button saveButton;
    public final Toolbar toolbar;

    private ActivityFastCheckinPhotoBinding(CoordinatorLayout rootView, Button cancelButton, Button saveButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFastCheckinPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFastCheckinPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root rather than parent, so bind searches
        // the right tree; attachment to parent, if requested, follows explicitly.
        View root = inflater.inflate(R.layout.activity_fast_checkin_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFastCheckinPhotoBinding bind(View rootView) {
        int id = R.id.cancelButton;
        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton != null) {
            id = R.id.saveButton;
            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, R.id.saveButton);
            if (saveButton != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The root cast fails with ClassCastException if the layout's top element is
                    // not a CoordinatorLayout.
                    return new ActivityFastCheckinPhotoBinding((CoordinatorLayout) rootView, cancelButton, saveButton, toolbar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
