/*
 * Binds the footer of the referti list: a LinearLayout root holding a Button and a warning
 * TextView. bind finds the button first, then the text view, and builds a binding only when both
 * exist. The first one missing ends the search, and its id is named in the thrown
 * NullPointerException.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class RefertiListFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button refertiShow;

  @NonNull
  public final TextView refertiWarningTextView;

  private RefertiListFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button refertiShow, @NonNull TextView refertiWarningTextView) {
    this.rootView = rootView;
    this.refertiShow = refertiShow;
    this.refertiWarningTextView = refertiWarningTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefertiListFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefertiListFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // while keeping control of attachment; the root is added below only on request, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.referti_list_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefertiListFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.referti_show;
      Button refertiShow = ViewBindings.findChildViewById(rootView, R.id.referti_show);
      if (refertiShow == null) {
        break missingId;
      }

      // Reached only when referti_show was found; if this lookup fails, id already holds
      // R.id.referti_warning_text_view, so the message names the text view rather than the button.
      id = R.id.referti_warning_text_view;
      TextView refertiWarningTextView = ViewBindings.findChildViewById(rootView, R.id.referti_warning_text_view);
      if (refertiWarningTextView == null) {
        break missingId;
      }

      return new RefertiListFooterViewBinding((LinearLayout) rootView, refertiShow,
          refertiWarningTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
