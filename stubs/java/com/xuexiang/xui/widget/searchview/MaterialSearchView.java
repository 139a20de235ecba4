// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a search box (hidden until
// shown) over the suggestions that match its text; the search key, or a click on a suggestion
// when submit-on-click is set, submits.
package com.xuexiang.xui.widget.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialSearchView extends LinearLayout {
    private final EditText editText;
    private final LinearLayout suggestionList;
    private final List<String> suggestions = new ArrayList<>();
    private DefaultSearchFilter filter = new DefaultSearchFilter();
    private OnQueryTextListener listener;
    private boolean submitOnClick;
    private boolean ellipsize;

    /**
     * No layout attributes are read here, so the box's look and hint stay fixed; XUI's view styles
     * itself from its attributes.
     */
    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        editText = new EditText(context);
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint("搜索");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        suggestionList = new LinearLayout(context);
        suggestionList.setOrientation(VERTICAL);
        scroll.addView(suggestionList);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSuggestions(s.toString());
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                submit(editText.getText().toString());
                return true;
            }
            return false;
        });
    }

    /** Voice input is not offered. */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    /** Long suggestions end in an ellipsis on one line. */
    public void setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
    }

    public void setSuggestions(String[] suggestions) {
        this.suggestions.clear();
        this.suggestions.addAll(Arrays.asList(suggestions));
    }

    public void setSearchFilter(DefaultSearchFilter filter) {
        this.filter = filter;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void setSubmitOnClick(boolean submitOnClick) {
        this.submitOnClick = submitOnClick;
    }

    /** Shows the search box. */
    public void showSearch(boolean animate) {
        // The animate flag is ignored here and the box just appears; XUI's view animates its
        // reveal when the flag is true.
        setVisibility(VISIBLE);
        editText.requestFocus();
    }

    private void showSuggestions(String input) {
        suggestionList.removeAllViews();
        if (TextUtils.isEmpty(input)) {
            return;
        }
        for (String suggestion : suggestions) {
            if (filter.filter(suggestion, input)) {
                TextView item = new TextView(getContext());
                item.setText(suggestion);
                item.setPadding(32, 24, 32, 24);
                if (ellipsize) {
                    item.setSingleLine();
                    item.setEllipsize(TextUtils.TruncateAt.END);
                }
                item.setOnClickListener(v -> {
                    if (submitOnClick) {
                        submit(suggestion);
                    } else {
                        editText.setText(suggestion);
                    }
                });
                suggestionList.addView(item);
            }
        }
    }

    private void submit(String query) {
        if (listener != null && !TextUtils.isEmpty(query)) {
            listener.onQueryTextSubmit(query);
        }
        suggestionList.removeAllViews();
    }

    /** Told of a submitted query and of each change of the text. */
    public interface OnQueryTextListener {
        void onQueryTextSubmit(String query);

        void onQueryTextChange(String newText);
    }
}
