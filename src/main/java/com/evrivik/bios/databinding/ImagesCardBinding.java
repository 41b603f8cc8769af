/*
 * Binds a card layout: a LinearLayout root holding an ImageButton and a CardView, exposed as final
 * fields. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves both children by id and throws with the first missing id's name instead of returning a
 * partial binding.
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

public final class ImagesCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cardImageButton;

  @NonNull
  public final CardView cardView;

  private ImagesCardBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cardImageButton,
      @NonNull CardView cardView) {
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
  public static ImagesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root itself and not parent; bind relies
    // on receiving that root.
    View root = inflater.inflate(R.layout.images_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesCardBinding bind(@NonNull View rootView) {
    int id;
    // cardImageButton is looked up first. If it is missing, id stays at R.id.cardImageButton and
    // card_view is never searched; otherwise a missing card_view is the id reported.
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

      return new ImagesCardBinding((LinearLayout) rootView, cardImageButton, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
