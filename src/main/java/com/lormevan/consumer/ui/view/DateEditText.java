/*
 * Formats typed month/year expiry text as "MM/YY" while the user types, and rejects edits that
 * break the pattern. A TextWatcher saves the text from before each user edit in the view tag.
 * afterTextChanged then passes the new text to setExpiryDate, which inserts the slash or a leading
 * zero, restores the tagged text, or leaves the text as it is. setExpiryDate relies on isExpired,
 * which compares the typed month and year with currentMonth and currentYear as read when
 * setupDateInput ran.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateEditText extends OyoEditText {
    /**
     * Called with the full text after each non-empty edit has been processed by setExpiryDate.
     */
    public OnExpiryChangedListener listener;
    public int currentMonth;
    /**
     * currentYear is the two-digit year (0 to 99) and currentMonth is 1 to 12; both are read once
     * in setupDateInput and never refreshed.
     */
    public int currentYear;

    public interface OnExpiryChangedListener {
        void onExpiryChanged(String string);
    }

    public DateEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public void setupDateInput() {
        // Five characters fit exactly "MM/YY".
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        Calendar instance = Calendar.getInstance();
        Locale locale = Locale.US;
        this.currentYear = Integer.valueOf(new SimpleDateFormat("yy", locale).format(instance.getTime()));
        this.currentMonth = Integer.valueOf(new SimpleDateFormat("MM", locale).format(instance.getTime()));
        // setText calls made inside this watcher re-enter it, so each callback runs nested inside
        // the outer afterTextChanged.
        addTextChangedListener(new TextWatcher() {
            // True while the text is rewritten here, so the tag keeps the last user-entered value
            public Boolean selfUpdating = Boolean.valueOf(false);

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                if (!this.selfUpdating.booleanValue()) {
                    // The tag holds the text from before this edit, and setExpiryDate restores it
                    // when the new text is rejected.
                    DateEditText.this.setTag(text.toString());
                }
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Keeps the cursor at the end, so after a slash or zero is inserted, typing
                // continues after it.
                DateEditText.this.setSelection(text.length());
            }

            public void afterTextChanged(Editable editable) {
                // Empty text skips processing, which lets the field be fully cleared;
                // setExpiryDate reads month.charAt(0) and needs a non-empty string.
                if (!TextUtils.isEmpty(editable.toString())) {
                    this.selfUpdating = Boolean.valueOf(true);
                    DateEditText.this.setExpiryDate(editable.toString());
                    this.selfUpdating = Boolean.valueOf(false);
                    if (DateEditText.this.listener != null) {
                        DateEditText.this.listener.onExpiryChanged(DateEditText.this.getText().toString());
                    }
                }
            }
        });
    }

    public final void init(Context context, AttributeSet attributeSet) {
        // In the layout editor no watcher is installed and the current date is not read.
        if (isInEditMode()) {
            return;
        }
        setupDateInput();
    }

    /**
     * Example with currentYear 34: "05/2" parses year 2, which is below 34 / 10 = 3, so it counts
     * as expired; "05/33" is expired because 33 < 34; "05/34" is expired only when currentMonth is
     * over 5. A missing month or year returns false.
     */
    public final boolean isExpired() {
        String[] parts = getText().toString().split("/");
        String monthText = parts.length > 0 ? parts[0] : "";
        String yearText = parts.length > 1 ? parts[1] : "";
        int month = TextUtils.isEmpty(monthText) ? -1 : Integer.parseInt(monthText);
        int year = yearText.equals("") ? -1 : Integer.parseInt(yearText);
        return month != -1 && year != -1 && (year < this.currentYear / 10 || (yearText.length() == 2 && year < this.currentYear) || (month < this.currentMonth && year == this.currentYear));
    }

    private void setExpiryDate(String string) {
        String month;
        boolean hasSlash;
        String year;
        String monthPrefix;
        int indexOf = string.indexOf("/");
        if (indexOf != -1) {
            hasSlash = true;
        } else {
            hasSlash = false;
        }
        if (indexOf != -1) {
            month = string.substring(0, indexOf);
        } else {
            month = string;
        }
        if (indexOf != -1) {
            year = string.substring(indexOf + 1);
        } else {
            year = "";
        }
        // Rejects a year longer than two digits, a two-digit month over 12, and text whose part
        // before the slash is empty; each of these restores the tagged text.
        if (year.length() <= 2 && (month.length() != 2 || Integer.valueOf(month).intValue() <= 12)
                && (string.length() <= 0 || month.length() != 0)) {
            int numericValue = Character.getNumericValue(month.charAt(0));
            if (month.length() >= 2) {
                monthPrefix = month.substring(0, 2);
            } else {
                monthPrefix = "";
            }
            // Worked cases: "00" or "13" followed by more digits restores the tag; "123/4" becomes
            // "12/4"; "12" becomes "12/" unless the previous text was "12/", which is what happens
            // when the user backspaces over the slash; "123" becomes "12/3"; "4" becomes "04/";
            // "1" is left alone because it may start 10 to 12.
            if (month.length() >= 2 && (Integer.valueOf(monthPrefix).intValue() > 12
                    || Integer.valueOf(monthPrefix).intValue() == 0)) {
                setText((String) getTag());
            } else if (hasSlash && month.length() > 2) {
                setText(monthPrefix + "/" + year);
            } else if (!hasSlash && month.length() == 2 && !(month + "/").equals(getTag())) {
                setText(monthPrefix + "/");
            } else if (!hasSlash && month.length() > 2) {
                setText(monthPrefix + "/" + month.substring(2));
            } else if (!hasSlash && numericValue > 1 && month.length() == 1) {
                setText("0" + string + "/");
            } else if (isExpired()) {
                setText((String) getTag());
            }
            return;
        }
        setText((String) getTag());
    }

    public void setListener(OnExpiryChangedListener onExpiryChangedListener) {
        this.listener = onExpiryChangedListener;
    }
}
