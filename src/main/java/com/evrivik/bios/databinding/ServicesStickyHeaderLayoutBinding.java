/*
 * Binds the services_sticky_header_layout layout. inflate builds the view tree and passes its root
 * to bind, which finds the one required TextView and wraps the root and that view in an instance.
 * Code that already holds the inflated view can call bind directly. getRoot and stickerHeader both
 * point into that same tree.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class ServicesStickyHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stickerHeader;

  private ServicesStickyHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stickerHeader) {
    this.rootView = rootView;
    this.stickerHeader = stickerHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesStickyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesStickyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params. Attaching
    // happens through addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.services_sticky_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesStickyHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block to the throw, which reports the id's resource
    // name. The root must be a LinearLayout or the cast fails.
    int id;
    missingId: {
      id = R.id.stickerHeader;
      TextView stickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickerHeader == null) {
        break missingId;
      }

      return new ServicesStickyHeaderLayoutBinding((LinearLayout) rootView, stickerHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
