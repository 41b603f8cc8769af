/*
 * Binds a person list cell: a LinearLayout root with a single required TextView for the name.
 * inflate builds the view and passes the root to bind, which looks the text view up by id and
 * either returns the binding or throws naming the id.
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

public final class PersonListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView personNameTextView;

  private PersonListCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personNameTextView) {
    this.rootView = rootView;
    this.personNameTextView = personNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds the root to parent below and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.person_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, a break can only leave id as R.id.person_name_text_view, so that
      // is the only name the error can carry.
      id = R.id.person_name_text_view;
      TextView personNameTextView = ViewBindings.findChildViewById(rootView, R.id.person_name_text_view);
      if (personNameTextView == null) {
        break missingId;
      }

      return new PersonListCellBinding((LinearLayout) rootView, personNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
