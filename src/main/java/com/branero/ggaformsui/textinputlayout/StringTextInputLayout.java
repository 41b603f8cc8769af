/*
 * A text field on a TextInputLayout whose value is the text itself, passed through unchanged in
 * both directions, so every input is accepted as a value.
 */
package com.branero.ggaformsui.textinputlayout;

import com.google.android.material.textfield.TextInputLayout;

public class StringTextInputLayout extends AbstractInputLayoutField<String> {
    public StringTextInputLayout(TextInputLayout textInputLayout) {
        super(String.class, textInputLayout);
    }

    @Override
    protected CharSequence objToText(String value) {
        return value;
    }

    @Override
    protected String textToObj(String text) {
        return text;
    }
}
