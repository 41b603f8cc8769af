/*
 * Wraps the content_magazine layout: inflate creates the views and bind checks for the required
 * list view before building the binding. The stateful layout is the root view itself, so getRoot
 * and statefuLayout return the same object. A missing list id ends in a NullPointerException that
 * names the resource.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

import cz.garberix.jakub.view.SimpleStatefulLayout;

/**
 * Binding for content_magazine, whose root is the stateful layout itself.
 */
public final class ContentMagazineBinding implements ViewBinding {
  @NonNull
  private final SimpleStatefulLayout rootView;

  @NonNull
  public final ListView recyclerView;

  @NonNull
  public final SimpleStatefulLayout statefuLayout;

  private ContentMagazineBinding(@NonNull SimpleStatefulLayout rootView,
      @NonNull ListView recyclerView, @NonNull SimpleStatefulLayout statefuLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statefuLayout = statefuLayout;
  }

  @Override
  @NonNull
  public SimpleStatefulLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent supplies the layout
    // params and the view is added by hand just below.
    View root = inflater.inflate(R.layout.content_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMagazineBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: break missingId jumps past the return to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.recyclerView;
      ListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done here: the root must itself be a SimpleStatefulLayout, or this cast
      // throws ClassCastException.
      SimpleStatefulLayout statefuLayout = (SimpleStatefulLayout) rootView;

      return new ContentMagazineBinding((SimpleStatefulLayout) rootView, recyclerView,
          statefuLayout);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
