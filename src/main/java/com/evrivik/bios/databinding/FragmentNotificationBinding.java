/*
 * Binds the notification layout: a FrameLayout root containing a CircleProgressBar, a
 * MaterialButton, two EditTexts and three TextViews. inflate creates the tree from the layout
 * resource and passes its root to bind; bind can also be called directly on a root that other code
 * inflated. bind fetches the seven children one by one in field order and builds the binding only
 * after all of them are found. If any is missing, the exception names the first missing id, so a
 * layout mismatch can be traced to the exact child.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evrivik.bios.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressBar circularProgressBar;

  @NonNull
  public final MaterialButton notificationButtonLogin;

  @NonNull
  public final EditText notificationEditTextPersonalCode;

  @NonNull
  public final EditText notificationEditTextPin;

  @NonNull
  public final TextView notificationTextViewIntro;

  @NonNull
  public final TextView notificationTextViewSubtext;

  @NonNull
  public final TextView notificationTitle;

  private FragmentNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressBar circularProgressBar,
      @NonNull MaterialButton notificationButtonLogin,
      @NonNull EditText notificationEditTextPersonalCode, @NonNull EditText notificationEditTextPin,
      @NonNull TextView notificationTextViewIntro, @NonNull TextView notificationTextViewSubtext,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.notificationButtonLogin = notificationButtonLogin;
    this.notificationEditTextPersonalCode = notificationEditTextPersonalCode;
    this.notificationEditTextPin = notificationEditTextPin;
    this.notificationTextViewIntro = notificationTextViewIntro;
    this.notificationTextViewSubtext = notificationTextViewSubtext;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout, so callers of getRoot need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than parent; bind
    // needs that root to search and cast.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if the progress bar, button and
    // personal-code field are found but the PIN field is not, the message names
    // notificationEditTextPin.
    missingId: {
      id = R.id.circularProgressBar;
      // findChildViewById is generic, so its result is cast to the declared variable type at
      // assignment. A view with this id but a different class throws ClassCastException rather
      // than giving null.
      CircleProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.notificationButtonLogin;
      MaterialButton notificationButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (notificationButtonLogin == null) {
        break missingId;
      }

      id = R.id.notificationEditTextPersonalCode;
      EditText notificationEditTextPersonalCode = ViewBindings.findChildViewById(rootView, id);
      if (notificationEditTextPersonalCode == null) {
        break missingId;
      }

      id = R.id.notificationEditTextPin;
      EditText notificationEditTextPin = ViewBindings.findChildViewById(rootView, id);
      if (notificationEditTextPin == null) {
        break missingId;
      }

      id = R.id.notificationTextViewIntro;
      TextView notificationTextViewIntro = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextViewIntro == null) {
        break missingId;
      }

      id = R.id.notificationTextViewSubtext;
      TextView notificationTextViewSubtext = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextViewSubtext == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((FrameLayout) rootView, circularProgressBar,
          notificationButtonLogin, notificationEditTextPersonalCode, notificationEditTextPin,
          notificationTextViewIntro, notificationTextViewSubtext, notificationTitle);
    }
    // Resolving the name, rather than printing the raw integer, makes the error show which id in
    // the layout resource has no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
