/*
 * Regroups the digits into fours after every edit. afterTextChanged strips all spaces, rebuilds
 * the grouped text, writes it back only when it differs, and puts the cursor back after the same
 * digit it followed before.
 */
package com.torbezo.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Bank card number field that shows the number in groups of four ("6222 0212 3456 7890") as it is
 * typed; getTextWithoutSpace() gives the bare number.
 */
public class CardInputEditText extends EditText {

    /**
     * Set while the watcher rewrites the text, because s.replace fires afterTextChanged again and
     * that nested call must return at once.
     */
    private boolean formatting;

    public CardInputEditText(Context context) {
        super(context);
        addTextChangedListener(new GroupWatcher());
    }

    public CardInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new GroupWatcher());
    }

    public String getTextWithoutSpace() {
        return getText().toString().replace(" ", "");
    }

    private class GroupWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            String text = s.toString();
            // Counts the characters before the cursor, spaces left out, to put it back in place.
            int cursor = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
            int charsBeforeCursor = text.substring(0, cursor).replace(" ", "").length();
            String bare = text.replace(" ", "");
            StringBuilder grouped = new StringBuilder();
            int newCursor = 0;
            for (int i = 0; i < bare.length(); i++) {
                if (i > 0 && i % 4 == 0) {
                    grouped.append(' ');
                }
                grouped.append(bare.charAt(i));
                // newCursor ends just after the grouped copy of the last digit that stood before
                // the cursor. For example, typing a fifth digit into "6222" (cursor 5) gives "6222
                // 0" with the cursor at 6.
                if (i < charsBeforeCursor) {
                    newCursor = grouped.length();
                }
            }
            if (!grouped.toString().equals(text)) {
                formatting = true;
                s.replace(0, s.length(), grouped);
                formatting = false;
                setSelection(Math.min(newCursor, s.length()));
            }
        }
    }
}
