/*
 * An integer field on a TextInputLayout that converts its text to an Integer and back, with text
 * that cannot be parsed giving null.
 */
package com.branero.ggaformsui.textinputlayout;

import com.google.android.material.textfield.TextInputLayout;

public class IntegerTextInputLayout extends AbstractInputLayoutField<Integer> {
    public IntegerTextInputLayout(TextInputLayout textInputLayout) {
        super(Integer.class, textInputLayout);
    }

    @Override
    protected Integer textToObj(String text) {
        try {
            // Only whole numbers parse: "12" gives 12, while "1.5" or "" throw and come back as
            // null.
            return Integer.parseInt(text);
        }catch(NumberFormatException ne){
            return null;
        }
    }

    @Override
    protected CharSequence objToText(Integer value) {
        return value+"";
    }
}
