/*
 * A numeric field on a TextInputLayout that converts its text to a Double and back. Text that does
 * not parse, such as "abc", gives null instead of an exception.
 */
package com.branero.ggaformsui.textinputlayout;

import com.google.android.material.textfield.TextInputLayout;

public class DoubleTextInputLayout extends AbstractInputLayoutField<Double> {
    public DoubleTextInputLayout(TextInputLayout textInputLayout) {
        super(Double.class, textInputLayout);
    }

    @Override
    protected Double textToObj(String text) {
        try {
            return Double.parseDouble(text);
        }catch(NumberFormatException ne){
            return null;
        }
    }

    @Override
    protected CharSequence objToText(Double value) {
        // Uses string concatenation, so 2.5 becomes "2.5".
        return value+"";
    }
}
