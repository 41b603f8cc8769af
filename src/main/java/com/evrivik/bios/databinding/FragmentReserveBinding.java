/*
 * Binds the reserve layout: a FrameLayout root holding a LinearLayout container, two TextViews,
 * two AppCompatImageViews, a FrameLayout and a ScrollView, each in a public final field. inflate
 * builds the tree from the layout resource and hands it to bind. bind resolves the seven children
 * by id in declaration order and constructs the binding only when all are found. On the first
 * missing child, bind throws with that child's resource name instead of returning a partial
 * binding.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class FragmentReserveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout infoTextContainer;

  @NonNull
  public final TextView infoTextViewTitle;

  @NonNull
  public final AppCompatImageView reserveCallImageView;

  @NonNull
  public final FrameLayout reserveCallLayout;

  @NonNull
  public final TextView reserveCallTextView;

  @NonNull
  public final AppCompatImageView reserveWebLayout;

  @NonNull
  public final ScrollView scrollView;

  private FragmentReserveBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout infoTextContainer, @NonNull TextView infoTextViewTitle,
      @NonNull AppCompatImageView reserveCallImageView, @NonNull FrameLayout reserveCallLayout,
      @NonNull TextView reserveCallTextView, @NonNull AppCompatImageView reserveWebLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.infoTextContainer = infoTextContainer;
    this.infoTextViewTitle = infoTextViewTitle;
    this.reserveCallImageView = reserveCallImageView;
    this.reserveCallLayout = reserveCallLayout;
    this.reserveCallTextView = reserveCallTextView;
    this.reserveWebLayout = reserveWebLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's return value is used as the root. That holds only because attach is false
    // here; with true it would return parent.
    View root = inflater.inflate(R.layout.fragment_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReserveBinding bind(@NonNull View rootView) {
    int id;
    // Every check shares id. If, say, reserve_call_textView is absent after four successful
    // lookups, the break exits with that id, and the three later lookups never run.
    missingId: {
      id = R.id.infoTextContainer;
      LinearLayout infoTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoTextContainer == null) {
        break missingId;
      }

      id = R.id.infoTextViewTitle;
      TextView infoTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextViewTitle == null) {
        break missingId;
      }

      id = R.id.reserve_call_imageView;
      // The result is cast to AppCompatImageView at assignment. A different view class under this
      // id throws ClassCastException instead of reaching the null check.
      AppCompatImageView reserveCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (reserveCallImageView == null) {
        break missingId;
      }

      id = R.id.reserve_call_layout;
      FrameLayout reserveCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (reserveCallLayout == null) {
        break missingId;
      }

      id = R.id.reserve_call_textView;
      TextView reserveCallTextView = ViewBindings.findChildViewById(rootView, id);
      if (reserveCallTextView == null) {
        break missingId;
      }

      id = R.id.reserve_web_layout;
      AppCompatImageView reserveWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (reserveWebLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentReserveBinding((FrameLayout) rootView, infoTextContainer,
          infoTextViewTitle, reserveCallImageView, reserveCallLayout, reserveCallTextView,
          reserveWebLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
