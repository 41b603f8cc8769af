/*
 * Builds and shows an AlertDialog titled with R.string.warning and the given message. Its OK
 * button has no listener, so tapping it only dismisses the dialog.
 */
package com.evrivik.bios;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The warning dialog with one OK button.
 */
public class DialogHelper {
    public static void showDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.warning))
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
