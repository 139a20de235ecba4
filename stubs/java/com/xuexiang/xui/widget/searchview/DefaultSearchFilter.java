// Stand-in for XUI (com.xuexiang.xui), which no registry serves: which suggestions match the
// typed text.
package com.xuexiang.xui.widget.searchview;

import java.util.Locale;

public class DefaultSearchFilter {
    /** A suggestion matches when it starts with the input, case ignored. */
    protected boolean filter(String suggestion, String input) {
        return suggestion.toLowerCase(Locale.getDefault()).startsWith(input.toLowerCase(Locale.getDefault()));
    }
}
