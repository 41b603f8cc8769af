package com.branero.ggaformsui.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.branero.ggaformsui.common.AbstractUiField;

/**
 * A field over an EditText: the text is turned into the value as it is typed, and a value that is
 * set is written back as text.
 */
public abstract class AbstractEditTextField<T> extends AbstractUiField<T> implements TextWatcher {

    private final EditText editText;

    public AbstractEditTextField(Class<T> classz, EditText editText) {
        super(classz);
        this.editText = editText;
        editText.addTextChangedListener(this);
        super.setValue(textToObj(editText.getText().toString()));
    }

    protected abstract T textToObj(String text);

    protected abstract CharSequence objToText(T value);

    @Override
    public void setValue(T value) {
        editText.setText(value == null ? "" : objToText(value));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.setValue(textToObj(s.toString()));
    }
}
