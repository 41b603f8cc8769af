package com.branero.ggaformsui.common;

import com.branero.ggaforms.validation.errors.ValidationError;

/**
 * Told by a field when its validation error is shown or hidden.
 */
public interface DisplayErrorListener {
    void onShowError(ValidationError error);

    void onHideError();
}
