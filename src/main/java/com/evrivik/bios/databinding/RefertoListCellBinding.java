/*
 * Binds a referto list cell: a LinearLayout root with one required CheckBox. bind looks the check
 * box up by id and returns the binding, or throws a NullPointerException carrying that id's
 * resource name when it is absent.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class RefertoListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cellCheckbox;

  private RefertoListCellBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cellCheckbox) {
    this.rootView = rootView;
    this.cellCheckbox = cellCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefertoListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefertoListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the add below runs only for attachToParent true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.referto_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefertoListCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_checkbox;
      CheckBox cellCheckbox = ViewBindings.findChildViewById(rootView, R.id.cell_checkbox);
      if (cellCheckbox == null) {
        break missingId;
      }

      // The check box was found, so only a root of a class other than LinearLayout can still fail,
      // by ClassCastException on this cast.
      return new RefertoListCellBinding((LinearLayout) rootView, cellCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
