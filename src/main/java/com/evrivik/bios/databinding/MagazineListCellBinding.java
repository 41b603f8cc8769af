/*
 * Holds typed references to the views of a magazine list cell whose root is a SwipeLayout from the
 * daimajia swipe library. Callers get an instance from one of the inflate methods, or from bind on
 * an existing view. bind resolves six children by id in a fixed order and either returns a fully
 * populated binding or throws naming the first id it could not find. The root is also exposed as
 * swipeLayout, so getRoot() and swipeLayout are the same object.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.evrivik.bios.R;

public final class MagazineListCellBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final FrameLayout bottomWrapper;

  @NonNull
  public final FrameLayout newsStick;

  @NonNull
  public final TextView pdfDate;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final TextView pdfTitle;

  @NonNull
  public final SwipeLayout swipeLayout;

  private MagazineListCellBinding(@NonNull SwipeLayout rootView,
      @NonNull FrameLayout background, @NonNull FrameLayout bottomWrapper,
      @NonNull FrameLayout newsStick, @NonNull TextView pdfDate, @NonNull ImageView pdfImage,
      @NonNull TextView pdfTitle, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.background = background;
    this.bottomWrapper = bottomWrapper;
    this.newsStick = newsStick;
    this.pdfDate = pdfDate;
    this.pdfImage = pdfImage;
    this.pdfTitle = pdfTitle;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it; the add happens below only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.magazine_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineListCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break out of this labeled block leaves id naming the
    // view that was missing; for example, a cell lacking pdf_date stops at the fourth lookup and
    // never tries pdf_image or pdf_title.
    missingId: {
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      FrameLayout bottomWrapper = ViewBindings.findChildViewById(rootView, R.id.bottom_wrapper);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.news_stick;
      FrameLayout newsStick = ViewBindings.findChildViewById(rootView, R.id.news_stick);
      if (newsStick == null) {
        break missingId;
      }

      id = R.id.pdf_date;
      TextView pdfDate = ViewBindings.findChildViewById(rootView, R.id.pdf_date);
      if (pdfDate == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      ImageView pdfImage = ViewBindings.findChildViewById(rootView, R.id.pdf_image);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.pdf_title;
      TextView pdfTitle = ViewBindings.findChildViewById(rootView, R.id.pdf_title);
      if (pdfTitle == null) {
        break missingId;
      }

      // This is not a child lookup but a cast of the root, so a root other than a SwipeLayout
      // throws ClassCastException rather than the missing-view error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new MagazineListCellBinding((SwipeLayout) rootView, background, bottomWrapper,
          newsStick, pdfDate, pdfImage, pdfTitle, swipeLayout);
    }
    // Only a break reaches this point; getResourceName turns the recorded id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
