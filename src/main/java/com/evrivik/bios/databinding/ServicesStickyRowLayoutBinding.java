/*
 * Binds the services_sticky_row_layout layout. inflate builds the view tree and passes its root to
 * bind, which finds the one required TextView and wraps the root and that view in an instance.
 * Code that already holds the inflated view can call bind directly. getRoot and stickerRow both
 * point into that same tree.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class ServicesStickyRowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stickerRow;

  private ServicesStickyRowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView stickerRow) {
    this.rootView = rootView;
    this.stickerRow = stickerRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesStickyRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesStickyRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params. Attaching
    // happens through addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.services_sticky_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesStickyRowLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block to the throw, which reports the id's resource
    // name. The root must be a FrameLayout or the cast fails.
    int id;
    missingId: {
      id = R.id.stickerRow;
      TextView stickerRow = ViewBindings.findChildViewById(rootView, id);
      if (stickerRow == null) {
        break missingId;
      }

      return new ServicesStickyRowLayoutBinding((FrameLayout) rootView, stickerRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
