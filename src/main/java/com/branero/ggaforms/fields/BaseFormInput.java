package com.branero.ggaforms.fields;

import com.branero.ggaforms.validation.errors.ValidationError;

/**
 * A form input that holds a value of type T and can be told about a validation error.
 */
public abstract class BaseFormInput<T> {
    private T value;

    /** The fields name their value class; nothing in the library reads it back. */
    public BaseFormInput(Class<T> classz) {
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public abstract void setError(ValidationError error);
}
