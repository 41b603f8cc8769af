/*
 * Binds the menu layout, a ScrollView holding start and end date fields, personal code and PIN
 * fields, two sorting check boxes, intro and warning texts, and a login button. inflate creates
 * the view tree and hands its root to bind, which casts the root and then resolves nine children
 * by id in a fixed order. A complete set yields a binding whose public fields are final. The first
 * absent id aborts binding with a NullPointerException naming that id.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView drawer;

  @NonNull
  public final EditText menuEndDateEditText;

  @NonNull
  public final TextView menuIntrotextview;

  @NonNull
  public final EditText menuPersonalCodeEditText;

  @NonNull
  public final EditText menuPinEditText;

  @NonNull
  public final CheckBox menuSortByDateCheckBox;

  @NonNull
  public final CheckBox menuSortByMedicalReportCheckBox;

  @NonNull
  public final EditText menuStartDateEditText;

  @NonNull
  public final TextView menuWarningTextView;

  @NonNull
  public final Button notificationButtonLogin;

  private MenuLayoutBinding(@NonNull ScrollView rootView, @NonNull ScrollView drawer,
      @NonNull EditText menuEndDateEditText, @NonNull TextView menuIntrotextview,
      @NonNull EditText menuPersonalCodeEditText, @NonNull EditText menuPinEditText,
      @NonNull CheckBox menuSortByDateCheckBox, @NonNull CheckBox menuSortByMedicalReportCheckBox,
      @NonNull EditText menuStartDateEditText, @NonNull TextView menuWarningTextView,
      @NonNull Button notificationButtonLogin) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.menuEndDateEditText = menuEndDateEditText;
    this.menuIntrotextview = menuIntrotextview;
    this.menuPersonalCodeEditText = menuPersonalCodeEditText;
    this.menuPinEditText = menuPinEditText;
    this.menuSortByDateCheckBox = menuSortByDateCheckBox;
    this.menuSortByMedicalReportCheckBox = menuSortByMedicalReportCheckBox;
    this.menuStartDateEditText = menuStartDateEditText;
    this.menuWarningTextView = menuWarningTextView;
    this.notificationButtonLogin = notificationButtonLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true; parent only supplies layout
    // params here and receives the view in the next step.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails at this call, so callers that attach must
      // supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // drawer is the root cast to ScrollView, not a child lookup, so it and getRoot() return the
      // same object; this cast runs before any id is recorded, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      ScrollView drawer = (ScrollView) rootView;

      // From here on, id is assigned just before each lookup so that a break leaves it pointing at
      // the missing view. The lookups stop at the first failure, so if both the PIN and warning
      // views were absent, only menu_pin_editText would be reported.
      id = R.id.menu_end_date_editText;
      EditText menuEndDateEditText = ViewBindings.findChildViewById(rootView, R.id.menu_end_date_editText);
      if (menuEndDateEditText == null) {
        break missingId;
      }

      id = R.id.menu_introtextview;
      TextView menuIntrotextview = ViewBindings.findChildViewById(rootView, R.id.menu_introtextview);
      if (menuIntrotextview == null) {
        break missingId;
      }

      id = R.id.menu_personal_code_editText;
      EditText menuPersonalCodeEditText = ViewBindings.findChildViewById(rootView, R.id.menu_personal_code_editText);
      if (menuPersonalCodeEditText == null) {
        break missingId;
      }

      id = R.id.menu_pin_editText;
      EditText menuPinEditText = ViewBindings.findChildViewById(rootView, R.id.menu_pin_editText);
      if (menuPinEditText == null) {
        break missingId;
      }

      id = R.id.menu_sort_by_date_checkBox;
      CheckBox menuSortByDateCheckBox = ViewBindings.findChildViewById(rootView, R.id.menu_sort_by_date_checkBox);
      if (menuSortByDateCheckBox == null) {
        break missingId;
      }

      id = R.id.menu_sort_by_medical_report_checkBox;
      CheckBox menuSortByMedicalReportCheckBox = ViewBindings.findChildViewById(rootView, R.id.menu_sort_by_medical_report_checkBox);
      if (menuSortByMedicalReportCheckBox == null) {
        break missingId;
      }

      id = R.id.menu_start_date_editText;
      EditText menuStartDateEditText = ViewBindings.findChildViewById(rootView, R.id.menu_start_date_editText);
      if (menuStartDateEditText == null) {
        break missingId;
      }

      id = R.id.menu_warning_text_view;
      TextView menuWarningTextView = ViewBindings.findChildViewById(rootView, R.id.menu_warning_text_view);
      if (menuWarningTextView == null) {
        break missingId;
      }

      // The login button is the last required view; only after it is found does control reach the
      // constructor call.
      id = R.id.notificationButtonLogin;
      Button notificationButtonLogin = ViewBindings.findChildViewById(rootView, R.id.notificationButtonLogin);
      if (notificationButtonLogin == null) {
        break missingId;
      }

      return new MenuLayoutBinding((ScrollView) rootView, drawer, menuEndDateEditText,
          menuIntrotextview, menuPersonalCodeEditText, menuPinEditText, menuSortByDateCheckBox,
          menuSortByMedicalReportCheckBox, menuStartDateEditText, menuWarningTextView,
          notificationButtonLogin);
    }
    // Only a break reaches this point; the message appends the full resource name of the recorded
    // id, such as one ending in menu_start_date_editText when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
