/*
 * An EditText that forces its text into a mask, where '#' marks a free character and every other
 * mask character is a fixed separator. setFormat stores the mask and derives its distinct
 * separators. A text watcher runs applyMask after each change, and the updating flag makes the
 * edits applyMask itself performs return at once instead of masking again. getTextReal gives the
 * text with the separator characters removed.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import unnamed.BooleanUtils;
import unnamed.SimpleTextWatcher2;
import unnamed.StringPathUtils;

public final class MaskEditText extends com.lormevan.consumer.ui.view.OyoEditText {

    public String mask;
    public String separators;
    /**
     * True while applyMask is editing the text, so the watcher callbacks those edits trigger are
     * ignored.
     */
    public boolean updating;
    /**
     * Text length after the last mask pass, compared on the next pass to decide whether to restore
     * the cursor.
     */
    public int lastLength;

    public MaskEditText(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskEditText(
            final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(
                new SimpleTextWatcher2() {
                    @Override
                    public void afterTextChanged(final Editable editable) {
                        applyMask(editable, getSelectionEnd());
                    }
                });
    }

    public final String getMask() {
        return mask;
    }

    /**
     * A null value is ignored and the previous mask stays. Separators are kept in order of first
     * appearance without duplicates: "(###) ###-####" gives "() -".
     */
    public final void setFormat(final String value) {
        if (value != null) {
            mask = value;

            final StringBuilder separatorsBuilder = new StringBuilder();
            for (int i = 0, size = value.length(); i < size; i++) {
                if (value.charAt(i) != '#') {
                    if (separatorsBuilder.indexOf(String.valueOf(value.charAt(i))) == -1) {
                        separatorsBuilder.append(value.charAt(i));
                    }
                }
            }

            setSeparators(separatorsBuilder.toString());
        }
    }

    public final String getSeparators() {
        return separators;
    }

    public final void setSeparators(final String value) {
        this.separators = value;
    }

    /**
     * Skips each character found in separators, so "12/34" with separators "/" gives "1234".
     */
    public final String getTextReal() {
        final Editable editable = getText();
        final int size = editable != null ? editable.length() : 0;
        final StringBuilder builder = new StringBuilder();

        if (editable != null) {
            for (int i = 0; i < size; i++) {
                if (!BooleanUtils.isTrue(
                        separators != null
                                ? Boolean.valueOf(
                                StringPathUtils.contains(separators, editable.charAt(i), false, 2, null))
                                : null)) {
                    builder.append(editable.charAt(i));
                }
            }
        }

        final String output = builder.toString();
        return output;
    }

    // Cuts the text to the mask length, puts mask separators in place and drops misplaced ones.
    public final void applyMask(
            final Editable editable, int startSelection) {
        // Edits made below fire this watcher again; the flag turns those nested calls into no-ops.
        if (updating) {
            return;
        }

        final String mask = this.mask;
        final int maskLength = mask != null ? mask.length() : -1;
        boolean insertOrRemove = false;
        // Cuts text longer than the mask and moves the cursor to the end; with mask "##/##", a
        // sixth typed character is dropped.
        if (maskLength >= 0 && editable.length() > maskLength) {
            updating = true;

            editable.replace(maskLength, editable.length(), "");
            startSelection = editable.length();
        }

        if (this.mask != null) {
            // The size is fixed at the start, so characters that an insert pushes past it are not
            // checked; with mask "##/##" and text "123", '3' sits in the '/' slot, so '/' is
            // inserted, giving "12/3".
            for (int i = 0, size = editable.length(); i < size; i++) {
                final char maskChar = this.mask.charAt(i);

                if (maskChar != '#') {
                    if (BooleanUtils.isTrue(
                            separators != null
                                    ? Boolean.valueOf(
                                    StringPathUtils.contains(separators, editable.charAt(i), false, 2, null))
                                    : null)) {

                        // A separator that is in a separator slot but is the wrong one is swapped
                        // for the mask's character in place.
                        if (editable.charAt(i) != this.mask.charAt(i)) {
                            updating = true;

                            editable.replace(i, i + 1, this.mask.subSequence(i, i + 1));
                        }
                    } else {
                        if (editable.charAt(i) != this.mask.charAt(i)) {
                            insertOrRemove = true;
                            updating = true;

                            editable.insert(i, this.mask.subSequence(i, i + 1));
                            continue;
                        }
                    }
                } else {
                    // A separator typed into a '#' slot is deleted, and the loop stops because
                    // every later index has shifted by one.
                    if (BooleanUtils.isTrue(
                            separators != null
                                    ? Boolean.valueOf(
                                    StringPathUtils.contains(separators, editable.charAt(i), false, 2, null))
                                    : null)) {
                        updating = true;
                        editable.replace(i, i + 1, "");
                        break;
                    }
                }
            }
        }

        // Separators inserted above can push the text past the mask length, so it is cut again.
        if (maskLength >= 0 && editable.length() > maskLength) {
            updating = true;
            editable.replace(maskLength, editable.length(), "");
        }

        // The cursor is moved back only when a separator was inserted and the length matches the
        // previous pass.
        if (insertOrRemove && lastLength == editable.length()) {
            setSelection(startSelection);
        }

        lastLength = editable.length();
        // Cleared last so the next user edit is masked again.
        updating = false;
    }
}
