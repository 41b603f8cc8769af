/*
 * Binds a form field to a Material TextInputLayout. The layout's inner EditText goes to the
 * edit-text base class. Each error display first notifies any listener through the parent class,
 * then sets the layout's own error text. Concrete subclasses supply the conversion between text
 * and their value type.
 */
package com.branero.ggaformsui.textinputlayout;

import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.branero.ggaforms.validation.errors.ValidationError;
import com.branero.ggaformsui.edittext.AbstractEditTextField;

/**
 *  Example layout:
 *      <com.google.android.material.textfield.TextInputLayout
 *         android:id="@+id/input_layout_name"
 *         android:layout_width="match_parent"
 *         android:layout_height="wrap_content"
 *         >
 *
 *         <com.google.android.material.textfield.TextInputEditText
 *             android:id="@+id/et_name"
 *             android:layout_width="match_parent"
 *             android:layout_height="wrap_content"
 *             android:hint="@string/test_lbl_name"
 *             android:inputType="textPersonName" />
 *     </com.google.android.material.textfield.TextInputLayout>
 */
public abstract class AbstractInputLayoutField<T> extends AbstractEditTextField<T> implements TextWatcher {

    private final TextInputLayout textInputLayout;

    public AbstractInputLayoutField(Class<T> classz, TextInputLayout textInputLayout) {
        // The layout must already hold its EditText, as in the example layout, because the base
        // class is built from it before the layout itself is stored.
        super(classz, textInputLayout.getEditText());
        this.textInputLayout = textInputLayout;
    }

    @Override
    protected void onDisplayError(ValidationError error) {
        super.onDisplayError(error);
        // A null error clears the layout's error text, and any other error shows its localized
        // message on the layout.
        textInputLayout.setError(error != null ? error.getLocalizedMessage() : null);
    }
}
