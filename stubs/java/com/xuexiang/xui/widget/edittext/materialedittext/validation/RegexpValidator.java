// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a validator by pattern.
package com.xuexiang.xui.widget.edittext.materialedittext.validation;

import java.util.regex.Pattern;

/** Valid when the whole text matches the pattern. */
public class RegexpValidator extends METValidator {
    private final Pattern pattern;

    public RegexpValidator(String errorMessage, String regex) {
        super(errorMessage);
        pattern = Pattern.compile(regex);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return pattern.matcher(text).matches();
    }
}
