/*
 * Binds the header of the referti list, a LinearLayout with three TextViews for the first, second
 * and third lines. Both inflate variants inflate the layout detached, optionally add it to parent,
 * and delegate to bind. bind resolves the lines top to bottom and throws a NullPointerException
 * naming the first id it cannot find. A returned binding therefore holds all three views.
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

public final class RefertiListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextViewFirstLine;

  @NonNull
  public final TextView headerTextViewSecondLine;

  @NonNull
  public final TextView headerTextViewThirdLine;

  private RefertiListHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTextViewFirstLine, @NonNull TextView headerTextViewSecondLine,
      @NonNull TextView headerTextViewThirdLine) {
    this.rootView = rootView;
    this.headerTextViewFirstLine = headerTextViewFirstLine;
    this.headerTextViewSecondLine = headerTextViewSecondLine;
    this.headerTextViewThirdLine = headerTextViewThirdLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefertiListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefertiListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true relies on parent being non-null, since the add below calls it directly.
    View root = inflater.inflate(R.layout.referti_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefertiListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the throw below names the right view; for example,
      // with only headerTextViewThirdLine missing, two lookups succeed and id ends as
      // R.id.headerTextViewThirdLine.
      id = R.id.headerTextViewFirstLine;
      TextView headerTextViewFirstLine = ViewBindings.findChildViewById(rootView, R.id.headerTextViewFirstLine);
      if (headerTextViewFirstLine == null) {
        break missingId;
      }

      id = R.id.headerTextViewSecondLine;
      TextView headerTextViewSecondLine = ViewBindings.findChildViewById(rootView, R.id.headerTextViewSecondLine);
      if (headerTextViewSecondLine == null) {
        break missingId;
      }

      id = R.id.headerTextViewThirdLine;
      TextView headerTextViewThirdLine = ViewBindings.findChildViewById(rootView, R.id.headerTextViewThirdLine);
      if (headerTextViewThirdLine == null) {
        break missingId;
      }

      // The root is cast only after all three lines are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RefertiListHeaderViewBinding((LinearLayout) rootView, headerTextViewFirstLine,
          headerTextViewSecondLine, headerTextViewThirdLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
