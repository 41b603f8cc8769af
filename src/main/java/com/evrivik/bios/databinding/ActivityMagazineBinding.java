/*
 * Binds R.layout.activity_magazine, whose CoordinatorLayout root holds a toolbar and an included
 * content layout. bind finds the included layout's root by id and wraps it in its own
 * ContentMagazineBinding before looking up the toolbar. Callers then reach the content's views
 * through the contentMagazine field. A missing id ends in a NullPointerException naming it.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class ActivityMagazineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding object, not a View; the included layout's views are reached through it.
   */
  @NonNull
  public final ContentMagazineBinding contentMagazine;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMagazineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMagazineBinding contentMagazine, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentMagazine = contentMagazine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagazineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.contentMagazine;
      View contentMagazine = ViewBindings.findChildViewById(rootView, id);
      if (contentMagazine == null) {
        break missingId;
      }
      // The include is bound before the toolbar is checked, so this nested binding is built even
      // when the toolbar then turns out to be missing.
      ContentMagazineBinding binding_contentMagazine = ContentMagazineBinding.bind(contentMagazine);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after both lookups have passed.
      return new ActivityMagazineBinding((CoordinatorLayout) rootView, binding_contentMagazine,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
