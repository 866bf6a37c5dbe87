/*
 * Groups typed text by inserting a single-character separator after every groupSize characters,
 * and caps the length with the separators counted. The constructor attaches a watcher that
 * reformats after every edit. Formatting does nothing until setSeparator and setGroupSize give a
 * non-empty separator and a non-zero size. getTextReal returns the text with separator characters
 * stripped.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class SeparatorEditText extends OyoEditText {

    /**
     * -1 means no cap: getRealMaxLength then returns -1 and the truncation step is skipped.
     */
    public int maxLength = -1;
    public String separator;
    public int groupSize;
    /**
     * Re-entry guard. Editing the Editable inside afterTextChanged triggers the watcher again, and
     * formatText returns early while this is set.
     */
    public boolean formatting;
    public int previousLength;

    public SeparatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachFormatWatcher();
    }

    // Max length including the separators inserted between groups
    private int getRealMaxLength() {
        // With maxLength 16, group 4 and a one-character separator, 16/4 - 1 gives 3 separators
        // and a cap of 19. With maxLength 10, 10/4 gives 2 separators and a cap of 12, as in "abcd
        // efgh ij".
        int realmMaxLength = maxLength;
        if (maxLength > 0 && !TextUtils.isEmpty(separator) && groupSize > 0) {
            realmMaxLength +=
                    separator.length() * (maxLength / groupSize - (maxLength % groupSize == 0 ? 1 : 0));
        }
        return realmMaxLength;
    }

    public final void attachFormatWatcher() {
        // Skipped in the layout editor preview.
        if (isInEditMode()) {
            return;
        }

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                formatText(s, getSelectionEnd());
            }
        });
    }

    public int getGroupSize() {
        return groupSize;
    }

    public String getSeparator() {
        return separator;
    }

    public String getTextReal() {
        StringBuilder builder = new StringBuilder(getText());
        for (int i = 0; i < builder.length(); i++) {
            // Only the separator's first character is compared.
            if (builder.charAt(i) == separator.charAt(0)) {
                builder.deleteCharAt(i);
            }
        }
        return builder.toString();
    }

    public final boolean isSeparatorPosition(int index) {
        // With group 4 and a one-character separator the period is 5, so separators belong at
        // indexes 4, 9, 14 and so on.
        return index % (groupSize + separator.length()) == groupSize;
    }

    public void formatText(Editable s, int pos) {
        if (TextUtils.isEmpty(separator) || groupSize == 0 || formatting) {
            return;
        }
        boolean changed = false;
        int effectiveMaxLength = getRealMaxLength();

        // Only one-character separators are inserted or removed; longer ones skip straight to
        // recording the length.
        if (separator.length() == 1) {
            for (int i = 0; i < s.length(); i++) {
                if (isSeparatorPosition(i)) {
                    if (s.charAt(i) != separator.charAt(0)) {
                        formatting = true;
                        // Typing "12345" with group 4 finds '5' at index 4, inserts the separator
                        // and gives "1234 5"; the shifted character is checked on the next pass.
                        s.insert(i, separator);
                        changed = true;
                    }
                } else {
                    if (s.charAt(i) == separator.charAt(0)) {
                        formatting = true;
                        // A separator away from a separator slot is dropped, and i-- re-examines
                        // the character that slid into its place.
                        s.replace(i, i + 1, "");
                        i--;
                    }
                }
            }

            // The overflow is cut at the cap and the cursor is moved to the end.
            if (effectiveMaxLength >= 0 && s.length() > effectiveMaxLength) {
                formatting = true;
                s.replace(effectiveMaxLength, s.length(), "");
                pos = s.length();
            }
        }

        if (changed && previousLength == s.length()) {
            setSelection(pos);
        }

        // The length is kept for the next call's cursor check, and the guard is released so the
        // next user edit formats again.
        previousLength = s.length();
        formatting = false;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }
}
