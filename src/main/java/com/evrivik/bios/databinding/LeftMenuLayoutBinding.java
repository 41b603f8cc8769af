/*
 * Wraps the inflated left menu layout, whose root is a FrameLayout, and exposes that root twice:
 * through getRoot() and as drawerLeft. Both inflate variants end in bind, which only casts the
 * root, so no child lookup can fail here.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrivik.bios.R;

public final class LeftMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout drawerLeft;

  private LeftMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout drawerLeft) {
    this.rootView = rootView;
    this.drawerLeft = drawerLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.left_menu_layout, parent, false);
    if (attachToParent) {
      // Inflation above always passes false, so this explicit add does the attaching; a true
      // attachToParent therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // drawerLeft is the root itself, not a child, so the root must be a FrameLayout or this cast
    // throws ClassCastException.
    FrameLayout drawerLeft = (FrameLayout) rootView;

    return new LeftMenuLayoutBinding((FrameLayout) rootView, drawerLeft);
  }
}
