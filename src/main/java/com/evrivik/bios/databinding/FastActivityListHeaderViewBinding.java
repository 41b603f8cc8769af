/*
 * Gives typed access to a header layout whose LinearLayout root holds a button, a text view and a
 * plain view. inflate builds the view tree from the layout resource and passes the root to bind.
 * bind finds each child by id and only then calls the private constructor, so every public field
 * is non-null once a binding exists. bind also works on a root that other code has inflated.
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

public final class FastActivityListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button headerButton;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final View view;

  private FastActivityListHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button headerButton, @NonNull TextView headerTextView, @NonNull View view) {
    this.rootView = rootView;
    this.headerButton = headerButton;
    this.headerTextView = headerTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastActivityListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastActivityListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fast_activity_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastActivityListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was not found.
    // For example, if headerButton and headerTextView are found but view is not, id ends as
    // R.id.view and the message below names that resource.
    missingId: {
      id = R.id.headerButton;
      Button headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FastActivityListHeaderViewBinding((LinearLayout) rootView, headerButton,
          headerTextView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
