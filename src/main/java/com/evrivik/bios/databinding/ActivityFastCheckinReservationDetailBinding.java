/*
 * Builds one typed holder for the reservation-detail check-in screen, so callers reach its views
 * through fields instead of searching by id. Either inflate overload creates the view tree from
 * R.layout.activity_fast_checkin_reservation_detail and hands the root to bind. bind looks up
 * thirty children by id in a fixed order and, only when all are found, passes them with the root
 * to the private constructor. The first id that cannot be found stops the search and becomes a
 * NullPointerException naming that resource, so a constructed instance never holds a null view.
 * Beyond these references into one inflated tree the object keeps no state.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;
import com.evrivik.widgets.FormMaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each one refers to views of a single inflated tree and creates none of its own.
 */
public final class ActivityFastCheckinReservationDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was handed to
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialEditText birthdateEdit;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final CheckBox fromPrivacyPdfCheckbox;

  @NonNull
  public final TextView fromPrivacyPdfTextview;

  @NonNull
  public final Button headerButton;

  @NonNull
  public final TextView noPhotoTextView;

  @NonNull
  public final RecyclerView recyclerViewGeneric;

  @NonNull
  public final MaterialEditText reservationFormAddressEdittext;

  @NonNull
  public final TextView reservationFormAddressTextview;

  @NonNull
  public final MaterialEditText reservationFormAgreementsEdittext;

  @NonNull
  public final MaterialEditText reservationFormBirthPlaceEdittext;

  @NonNull
  public final TextView reservationFormBirthinfoTextview;

  @NonNull
  public final TextView reservationFormDateTextview;

  @NonNull
  public final MaterialEditText reservationFormDoctorEdittext;

  @NonNull
  public final TextView reservationFormDoctorTextview;

  @NonNull
  public final MaterialEditText reservationFormGeneralCfEdittext;

  /**
   * The three FormMaterialSpinner fields are found like any other view; bind fills in no entries
   * or selection, so the calling code must populate them.
   */
  @NonNull
  public final FormMaterialSpinner reservationFormGeneralDateSpinner;

  @NonNull
  public final FormMaterialSpinner reservationFormGeneralGenderSpinner;

  @NonNull
  public final FormMaterialSpinner reservationFormGeneralHourSpinner;

  @NonNull
  public final MaterialEditText reservationFormGeneralNameEdittext;

  @NonNull
  public final MaterialEditText reservationFormGeneralPhoneEdittext;

  @NonNull
  public final MaterialEditText reservationFormGeneralSurnameEdittext;

  @NonNull
  public final TextView reservationFormGeneralTextview;

  @NonNull
  public final TextView reservationFormOtherTextview;

  @NonNull
  public final TextView reservationPrivacyTextview;

  @NonNull
  public final FrameLayout reservationcontent;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as plain View, so bind accepts any widget class under R.id.view and no type check can
   * fail for this field.
   */
  @NonNull
  public final View view;

  /**
   * Stores its arguments without checks; nulls are ruled out earlier by bind, its only caller.
   */
  private ActivityFastCheckinReservationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialEditText birthdateEdit, @NonNull Button button, @NonNull Button button2,
      @NonNull CheckBox fromPrivacyPdfCheckbox, @NonNull TextView fromPrivacyPdfTextview,
      @NonNull Button headerButton, @NonNull TextView noPhotoTextView,
      @NonNull RecyclerView recyclerViewGeneric,
      @NonNull MaterialEditText reservationFormAddressEdittext,
      @NonNull TextView reservationFormAddressTextview,
      @NonNull MaterialEditText reservationFormAgreementsEdittext,
      @NonNull MaterialEditText reservationFormBirthPlaceEdittext,
      @NonNull TextView reservationFormBirthinfoTextview,
      @NonNull TextView reservationFormDateTextview,
      @NonNull MaterialEditText reservationFormDoctorEdittext,
      @NonNull TextView reservationFormDoctorTextview,
      @NonNull MaterialEditText reservationFormGeneralCfEdittext,
      @NonNull FormMaterialSpinner reservationFormGeneralDateSpinner,
      @NonNull FormMaterialSpinner reservationFormGeneralGenderSpinner,
      @NonNull FormMaterialSpinner reservationFormGeneralHourSpinner,
      @NonNull MaterialEditText reservationFormGeneralNameEdittext,
      @NonNull MaterialEditText reservationFormGeneralPhoneEdittext,
      @NonNull MaterialEditText reservationFormGeneralSurnameEdittext,
      @NonNull TextView reservationFormGeneralTextview,
      @NonNull TextView reservationFormOtherTextview, @NonNull TextView reservationPrivacyTextview,
      @NonNull FrameLayout reservationcontent, @NonNull ScrollView scrollView2,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.birthdateEdit = birthdateEdit;
    this.button = button;
    this.button2 = button2;
    this.fromPrivacyPdfCheckbox = fromPrivacyPdfCheckbox;
    this.fromPrivacyPdfTextview = fromPrivacyPdfTextview;
    this.headerButton = headerButton;
    this.noPhotoTextView = noPhotoTextView;
    this.recyclerViewGeneric = recyclerViewGeneric;
    this.reservationFormAddressEdittext = reservationFormAddressEdittext;
    this.reservationFormAddressTextview = reservationFormAddressTextview;
    this.reservationFormAgreementsEdittext = reservationFormAgreementsEdittext;
    this.reservationFormBirthPlaceEdittext = reservationFormBirthPlaceEdittext;
    this.reservationFormBirthinfoTextview = reservationFormBirthinfoTextview;
    this.reservationFormDateTextview = reservationFormDateTextview;
    this.reservationFormDoctorEdittext = reservationFormDoctorEdittext;
    this.reservationFormDoctorTextview = reservationFormDoctorTextview;
    this.reservationFormGeneralCfEdittext = reservationFormGeneralCfEdittext;
    this.reservationFormGeneralDateSpinner = reservationFormGeneralDateSpinner;
    this.reservationFormGeneralGenderSpinner = reservationFormGeneralGenderSpinner;
    this.reservationFormGeneralHourSpinner = reservationFormGeneralHourSpinner;
    this.reservationFormGeneralNameEdittext = reservationFormGeneralNameEdittext;
    this.reservationFormGeneralPhoneEdittext = reservationFormGeneralPhoneEdittext;
    this.reservationFormGeneralSurnameEdittext = reservationFormGeneralSurnameEdittext;
    this.reservationFormGeneralTextview = reservationFormGeneralTextview;
    this.reservationFormOtherTextview = reservationFormOtherTextview;
    this.reservationPrivacyTextview = reservationPrivacyTextview;
    this.reservationcontent = reservationcontent;
    this.scrollView2 = scrollView2;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * Returns the root given to bind, narrowed to CoordinatorLayout through a covariant override of
   * ViewBinding.getRoot, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater ignores the root's
   * layout_ attributes, and nothing is attached.
   */
  @NonNull
  public static ActivityFastCheckinReservationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to LayoutInflater while asking it not to attach lets the root receive layout
   * params generated by that parent. Attaching, if requested, happens afterwards through addView,
   * and the binding is returned either way. With attachToParent true the parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityFastCheckinReservationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fast_checkin_reservation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is raised with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Requires the layout's CoordinatorLayout root, and each of the thirty ids must resolve to a
   * view of the declared type somewhere below it. Lookups run in declaration order and the first
   * absent one ends the search. For example, if both R.id.button and R.id.toolbar were missing,
   * the message would name only the button id.
   */
  @NonNull
  public static ActivityFastCheckinReservationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Labelled block: every failed check breaks out with id still holding the failing resource.
    // The success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.birthdateEdit;
      // findChildViewById is generic, so the result is cast to MaterialEditText at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // taking the missing-view path.
      MaterialEditText birthdateEdit = ViewBindings.findChildViewById(rootView, id);
      if (birthdateEdit == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The lookup uses only the id constant. Here the snake-case id from_privacy_pdf_checkbox
      // feeds the camelCase local fromPrivacyPdfCheckbox, so renaming the field alone does not
      // change what is bound.
      id = R.id.from_privacy_pdf_checkbox;
      CheckBox fromPrivacyPdfCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fromPrivacyPdfCheckbox == null) {
        break missingId;
      }

      id = R.id.from_privacy_pdf_textview;
      TextView fromPrivacyPdfTextview = ViewBindings.findChildViewById(rootView, id);
      if (fromPrivacyPdfTextview == null) {
        break missingId;
      }

      id = R.id.headerButton;
      Button headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.noPhotoTextView;
      TextView noPhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPhotoTextView == null) {
        break missingId;
      }

      // Only presence and type are checked; no adapter or layout manager is attached here, so the
      // list must be configured by the caller.
      id = R.id.recyclerViewGeneric;
      RecyclerView recyclerViewGeneric = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGeneric == null) {
        break missingId;
      }

      // The address input and its label are separate required views; a layout that keeps only one
      // of the pair still fails here or at the next check.
      id = R.id.reservation_form_address_edittext;
      MaterialEditText reservationFormAddressEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormAddressEdittext == null) {
        break missingId;
      }

      id = R.id.reservation_form_address_textview;
      TextView reservationFormAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormAddressTextview == null) {
        break missingId;
      }

      id = R.id.reservation_form_agreements_edittext;
      MaterialEditText reservationFormAgreementsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormAgreementsEdittext == null) {
        break missingId;
      }

      id = R.id.reservation_form_birth_place_edittext;
      MaterialEditText reservationFormBirthPlaceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormBirthPlaceEdittext == null) {
        break missingId;
      }

      id = R.id.reservation_form_birthinfo_textview;
      TextView reservationFormBirthinfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormBirthinfoTextview == null) {
        break missingId;
      }

      id = R.id.reservation_form_date_textview;
      TextView reservationFormDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormDateTextview == null) {
        break missingId;
      }

      id = R.id.reservation_form_doctor_edittext;
      MaterialEditText reservationFormDoctorEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormDoctorEdittext == null) {
        break missingId;
      }

      id = R.id.reservation_form_doctor_textview;
      TextView reservationFormDoctorTextview = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormDoctorTextview == null) {
        break missingId;
      }

      id = R.id.reservation_form_general_cf_edittext;
      MaterialEditText reservationFormGeneralCfEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormGeneralCfEdittext == null) {
        break missingId;
      }

      // The date spinner is the first of three consecutive spinner lookups; a missing one among
      // them is reported as the first in this order.
      id = R.id.reservation_form_general_date_spinner;
      FormMaterialSpinner reservationFormGeneralDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormGeneralDateSpinner == null) {
        break missingId;
      }

      id = R.id.reservation_form_general_gender_spinner;
      FormMaterialSpinner reservationFormGeneralGenderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormGeneralGenderSpinner == null) {
        break missingId;
      }

      id = R.id.reservation_form_general_hour_spinner;
      FormMaterialSpinner reservationFormGeneralHourSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormGeneralHourSpinner == null) {
        break missingId;
      }

      id = R.id.reservation_form_general_name_edittext;
      MaterialEditText reservationFormGeneralNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormGeneralNameEdittext == null) {
        break missingId;
      }

      id = R.id.reservation_form_general_phone_edittext;
      MaterialEditText reservationFormGeneralPhoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormGeneralPhoneEdittext == null) {
        break missingId;
      }

      id = R.id.reservation_form_general_surname_edittext;
      MaterialEditText reservationFormGeneralSurnameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormGeneralSurnameEdittext == null) {
        break missingId;
      }

      id = R.id.reservation_form_general_textview;
      TextView reservationFormGeneralTextview = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormGeneralTextview == null) {
        break missingId;
      }

      id = R.id.reservation_form_other_textview;
      TextView reservationFormOtherTextview = ViewBindings.findChildViewById(rootView, id);
      if (reservationFormOtherTextview == null) {
        break missingId;
      }

      id = R.id.reservation_privacy_textview;
      TextView reservationPrivacyTextview = ViewBindings.findChildViewById(rootView, id);
      if (reservationPrivacyTextview == null) {
        break missingId;
      }

      // The container only has to exist at some depth below the root; how deeply it is nested does
      // not matter to the search.
      id = R.id.reservationcontent;
      FrameLayout reservationcontent = ViewBindings.findChildViewById(rootView, id);
      if (reservationcontent == null) {
        break missingId;
      }

      // bind requires only an id match for the scroll view somewhere under the root; it does not
      // check which views lie inside it.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // R.id.view is checked last, so it can only be reported after all twenty-nine earlier
      // lookups have succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast of rootView happens here, so a
      // root of another class fails with ClassCastException after the lookups, not with the
      // missing-view message.
      return new ActivityFastCheckinReservationDetailBinding((CoordinatorLayout) rootView,
          birthdateEdit, button, button2, fromPrivacyPdfCheckbox, fromPrivacyPdfTextview,
          headerButton, noPhotoTextView, recyclerViewGeneric, reservationFormAddressEdittext,
          reservationFormAddressTextview, reservationFormAgreementsEdittext,
          reservationFormBirthPlaceEdittext, reservationFormBirthinfoTextview,
          reservationFormDateTextview, reservationFormDoctorEdittext, reservationFormDoctorTextview,
          reservationFormGeneralCfEdittext, reservationFormGeneralDateSpinner,
          reservationFormGeneralGenderSpinner, reservationFormGeneralHourSpinner,
          reservationFormGeneralNameEdittext, reservationFormGeneralPhoneEdittext,
          reservationFormGeneralSurnameEdittext, reservationFormGeneralTextview,
          reservationFormOtherTextview, reservationPrivacyTextview, reservationcontent, scrollView2,
          toolbar, view);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry form,
    // for example one ending in id/toolbar, which is easier to match to the layout file than the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as an unchecked NullPointerException, so callers of bind and inflate need no throws
    // clause; the message carries the resource name found just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
