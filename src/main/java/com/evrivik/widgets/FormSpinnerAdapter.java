package com.evrivik.widgets;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The choices of a form spinner; FormMaterialSpinner puts its hint row in front of them.
 */
public class FormSpinnerAdapter extends ArrayAdapter<String> {
    public FormSpinnerAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }
}
