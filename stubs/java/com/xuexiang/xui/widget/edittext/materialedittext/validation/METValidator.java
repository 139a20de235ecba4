// Stand-in for XUI (com.xuexiang.xui), which no registry serves: an input validator.
package com.xuexiang.xui.widget.edittext.materialedittext.validation;

public abstract class METValidator {
    protected String errorMessage;

    public METValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Whether the text is valid; isEmpty tells that it is empty. */
    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
