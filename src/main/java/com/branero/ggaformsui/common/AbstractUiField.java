/*
 * Keeps the latest validation error from the form framework and passes it to an optional listener.
 * setError stores the error and calls displayError, which sends it to onDisplayError, where a null
 * error hides the display and any other error shows it. Subclasses can override onDisplayError to
 * add their own display.
 */
package com.branero.ggaformsui.common;

import com.branero.ggaforms.fields.BaseFormInput;
import com.branero.ggaforms.validation.errors.ValidationError;

public class AbstractUiField<T> extends BaseFormInput<T> {
    private DisplayErrorListener displayErrorListener;
    private ValidationError currentError = null;

    public AbstractUiField(Class<T> classz) {
        super(classz);
    }

    public AbstractUiField setDisplayErrorListener(DisplayErrorListener displayErrorListener) {
        this.displayErrorListener = displayErrorListener;
        return this;
    }

    @Override
    public void setError(ValidationError error) {
        currentError = error;
        displayError();
    }

    /**
     * Sends the stored error, which may be null, to onDisplayError, so it can be called again to
     * redraw the current state without a new error.
     */
    protected void displayError() {
        onDisplayError(currentError);
    }

    protected void onDisplayError(ValidationError error) {
        if (displayErrorListener != null) {
            if (error == null) {
                displayErrorListener.onHideError();
            } else {
                displayErrorListener.onShowError(error);
            }
        }
    }
}
