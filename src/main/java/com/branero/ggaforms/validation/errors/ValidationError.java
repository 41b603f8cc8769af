package com.branero.ggaforms.validation.errors;

/**
 * A failed validation; its message is what a field shows to the user.
 */
public class ValidationError extends Exception {
    public ValidationError(String message) {
        super(message);
    }
}
