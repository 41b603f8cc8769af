/*
 * Gathers the views of R.layout.activity_infos, whose root is a FrameLayout, into one object with
 * a field per view. inflate builds the tree and delegates to bind, which checks seven ids in a
 * fixed order. If an id is missing, bind throws a NullPointerException naming the first one it
 * could not find. Only a complete set reaches the private constructor, so every field of a
 * returned instance refers to a view in the same tree, whose root getRoot returns.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class ActivityInfosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout infoTextContainer;

  @NonNull
  public final ScrollView infoTextScroll;

  @NonNull
  public final TextView infoTextViewTitle;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind after all seven lookups have succeeded; fields are assigned without
   * further checks.
   */
  private ActivityInfosBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull LinearLayout infoTextContainer, @NonNull ScrollView infoTextScroll,
      @NonNull TextView infoTextViewTitle, @NonNull ImageView logoImage,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoTextContainer = infoTextContainer;
    this.infoTextScroll = infoTextScroll;
    this.infoTextViewTitle = infoTextViewTitle;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root without attaching it. With attachToParent true
   * the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Breaking out leaves id at the lookup that failed; the return inside the block skips the
    // error path.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoTextContainer;
      LinearLayout infoTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoTextContainer == null) {
        break missingId;
      }

      id = R.id.infoTextScroll;
      ScrollView infoTextScroll = ViewBindings.findChildViewById(rootView, id);
      if (infoTextScroll == null) {
        break missingId;
      }

      id = R.id.infoTextViewTitle;
      TextView infoTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextViewTitle == null) {
        break missingId;
      }

      // The field is named logoImage while the id is logo_image; only R.id.logo_image drives the
      // lookup.
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only here, after all lookups, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new ActivityInfosBinding((FrameLayout) rootView, closeButton, infoTextContainer,
          infoTextScroll, infoTextViewTitle, logoImage, progressBar, toolbar);
    }
    // Example: in a layout without a progressBar, the first five lookups pass and the message
    // names the progressBar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
