/*
 * Collects references into the info layout, whose LinearLayout root holds a TextView label and
 * four FrameLayout sections. inflate creates the view tree from the layout resource, and bind
 * resolves each of the five children by id before building the binding through the private
 * constructor. Lookups stop at the first child that is not found, and the exception reports that
 * id by resource name, so a constructed binding never has a null field.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cupBiosTelLabel;

  @NonNull
  public final FrameLayout fragmentInfoAgreements;

  @NonNull
  public final FrameLayout fragmentInfoCallPhone;

  @NonNull
  public final FrameLayout fragmentInfoOpeningtime;

  @NonNull
  public final FrameLayout fragmentInfoParking;

  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cupBiosTelLabel,
      @NonNull FrameLayout fragmentInfoAgreements, @NonNull FrameLayout fragmentInfoCallPhone,
      @NonNull FrameLayout fragmentInfoOpeningtime, @NonNull FrameLayout fragmentInfoParking) {
    this.rootView = rootView;
    this.cupBiosTelLabel = cupBiosTelLabel;
    this.fragmentInfoAgreements = fragmentInfoAgreements;
    this.fragmentInfoCallPhone = fragmentInfoCallPhone;
    this.fragmentInfoOpeningtime = fragmentInfoOpeningtime;
    this.fragmentInfoParking = fragmentInfoParking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the new root itself. If it returned
    // parent instead, the wrong view would reach bind.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left in one of two ways. If all five children exist, the return at its
    // end leaves it. Otherwise a break leaves it, with id set at the failing lookup. For example,
    // a layout that lacks fragment_info_parking passes four checks and reports that name.
    missingId: {
      id = R.id.cup_bios_tel_label;
      TextView cupBiosTelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cupBiosTelLabel == null) {
        break missingId;
      }

      id = R.id.fragment_info_agreements;
      FrameLayout fragmentInfoAgreements = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfoAgreements == null) {
        break missingId;
      }

      id = R.id.fragment_info_callPhone;
      FrameLayout fragmentInfoCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfoCallPhone == null) {
        break missingId;
      }

      id = R.id.fragment_info_openingtime;
      FrameLayout fragmentInfoOpeningtime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfoOpeningtime == null) {
        break missingId;
      }

      id = R.id.fragment_info_parking;
      FrameLayout fragmentInfoParking = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfoParking == null) {
        break missingId;
      }

      return new FragmentInfoBinding((LinearLayout) rootView, cupBiosTelLabel,
          fragmentInfoAgreements, fragmentInfoCallPhone, fragmentInfoOpeningtime,
          fragmentInfoParking);
    }
    // This line is reached only through a break, so id always holds a looked-up id that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
