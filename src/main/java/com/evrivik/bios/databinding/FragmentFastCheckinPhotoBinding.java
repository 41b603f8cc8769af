/*
 * Gives typed access to the check-in photo layout: a RelativeLayout root holding a delete image
 * button, an inner RelativeLayout frame, an image view and a RecyclerView. inflate creates the
 * tree from the layout resource, and bind then resolves the four children by id, in field order,
 * before calling the private constructor. The first absent child stops the binding with an
 * exception that names it. getRoot returns the outer RelativeLayout, which is a different view
 * from the imageFrame field.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class FragmentFastCheckinPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteImageButton;

  @NonNull
  public final RelativeLayout imageFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFastCheckinPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deleteImageButton, @NonNull RelativeLayout imageFrame,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.deleteImageButton = deleteImageButton;
    this.imageFrame = imageFrame;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastCheckinPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastCheckinPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that suit that parent.
    // Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_fast_checkin_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastCheckinPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If imageView is missing after the first two lookups
    // succeed, the break leaves id at R.id.imageView for the message below.
    missingId: {
      id = R.id.deleteImageButton;
      ImageButton deleteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.image_frame;
      RelativeLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentFastCheckinPhotoBinding((RelativeLayout) rootView, deleteImageButton,
          imageFrame, imageView, recyclerView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the error
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
