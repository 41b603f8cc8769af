/*
 * Exposes an ImageButton and a CardView under a LinearLayout root for its own layout resource. Its
 * lookups use the same two ids as ImagesCardBinding, so that layout must define both ids for a
 * binding to be built.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class ImagesCardGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cardImageButton;

  @NonNull
  public final CardView cardView;

  private ImagesCardGenericBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cardImageButton, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardImageButton = cardImageButton;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesCardGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesCardGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated root, which is the view that bind
    // expects and casts.
    View root = inflater.inflate(R.layout.images_card_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesCardGenericBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, and a break leaves id at the first one that returned null; the
    // code after the block reports that id by resource name.
    missingId: {
      id = R.id.cardImageButton;
      ImageButton cardImageButton = ViewBindings.findChildViewById(rootView, id);
      if (cardImageButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new ImagesCardGenericBinding((LinearLayout) rootView, cardImageButton, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
