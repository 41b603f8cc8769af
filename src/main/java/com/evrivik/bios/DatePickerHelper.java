package com.evrivik.bios;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Opens a date picker seeded from a calendar; the picked date goes into the calendar and into the
 * edit text as dd/MM/yyyy.
 */
public class DatePickerHelper {
    private final SimpleDateFormat format;

    public DatePickerHelper(Locale locale) {
        format = new SimpleDateFormat("dd/MM/yyyy", locale);
    }

    public void showDatePicker(Activity activity, EditText editText, Calendar calendar) {
        new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            calendar.set(year, month, dayOfMonth);
            editText.setText(format.format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
