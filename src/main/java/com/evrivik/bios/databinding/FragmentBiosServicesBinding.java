/*
 * Wraps the services layout, whose FrameLayout root contains a ListView and a
 * SimpleStatefulLayout, so callers get typed references to both. inflate turns the layout resource
 * into a view tree and hands it to bind. bind looks up the two children by id and builds the
 * binding only when both are present.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

import cz.garberix.jakub.view.SimpleStatefulLayout;

public final class FragmentBiosServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView recyclerView;

  @NonNull
  public final SimpleStatefulLayout statefuLayout;

  private FragmentBiosServicesBinding(@NonNull FrameLayout rootView,
      @NonNull ListView recyclerView, @NonNull SimpleStatefulLayout statefuLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statefuLayout = statefuLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiosServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiosServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from that
    // parent. The optional addView below does the actual attaching.
    View root = inflater.inflate(R.layout.fragment_bios_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiosServicesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. A break leaves id set to the first id that
    // was not found, and the exception below reports it by resource name.
    missingId: {
      id = R.id.recyclerView;
      ListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statefuLayout;
      SimpleStatefulLayout statefuLayout = ViewBindings.findChildViewById(rootView, id);
      if (statefuLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBiosServicesBinding((FrameLayout) rootView, recyclerView, statefuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
