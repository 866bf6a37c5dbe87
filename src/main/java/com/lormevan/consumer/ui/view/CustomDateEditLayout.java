/*
 * Turns the inherited input layout into an MM/YY expiry field. setupDateInput caps the input at
 * five characters, records the current two-digit year and month, and installs a watcher. Before
 * each user edit the watcher stores the prior text in the view's tag, and afterTextChanged passes
 * the new text to setExpiryDate, which either reformats it or restores the tag. isInvalidDate and
 * isExpired compare the month and year parts against the recorded current year and month.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomDateEditLayout extends CustomEditTextLayout {
    public EditText dateInput;
    public int currentYear;
    public int currentMonth;

    public CustomDateEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs inside the superclass constructor, so dateInput is set before this class's constructor
     * body. Fields assigned here must not get initializers, because those would run later and
     * overwrite them.
     */
    @Override
    public void initLayout(Context context, AttributeSet attrs) {
        super.initLayout(context, attrs);
        dateInput = getInputView();
        setupDateInput();
    }

    public void setupDateInput() {
        // Five characters fits MM/YY exactly.
        dateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yy", Locale.US);
        // currentYear ranges from 0 to 99 and currentMonth from 1 to 12. Both are fixed when the
        // view is built.
        currentYear = Integer.valueOf(df.format(c.getTime()));
        df = new SimpleDateFormat("MM", Locale.US);
        currentMonth = Integer.valueOf(df.format(c.getTime()));

        setTextWatcher(new TextWatcherAdapter() {
            // True while the text is rewritten here, so the tag keeps the last user-entered value
            boolean selfUpdating;

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                // The text before each user change is stored in the tag so an invalid edit can be
                // rolled back by restoring it.
                if (!selfUpdating) dateInput.setTag(text.toString());
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Moves the cursor to the end after every change, including the rewrites made in
                // setExpiryDate.
                dateInput.setSelection(text.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // setExpiryDate may call setText, which re-enters this watcher. The flag stops
                // those nested calls from overwriting the tag.
                selfUpdating = true;
                setExpiryDate(s.toString());
                selfUpdating = false;
            }
        });
    }

    /**
     * Splits the text at the first slash into month and year, then either restores the tag or
     * rewrites the text. For example, "13" and "00" are rejected, "3" becomes "03/", "12" becomes
     * "12/", "123" becomes "12/3", and "/5" is rejected.
     */
    private void setExpiryDate(String s) {
        String year = "";
        String number = s;
        int position = number.indexOf("/");
        boolean containsDivide = position != -1;
        if (containsDivide) {
            number = number.substring(0, position);
            year = s.substring(position + 1);
        }
        if (!year.equals("") && year.length() > 2 ||
                (number.length() == 2 && Integer.valueOf(number) > 12) ||
                s.length() > 0 && number.length() == 0) {
            dateInput.setText((String) dateInput.getTag());

        } else {
            String numberDivide;
            if (number.length() >= 2) {
                numberDivide = number.substring(0, 2);
            } else {
                numberDivide = "";
            }
            // number is non-empty here, because text with an empty month part was rejected above.
            int monthFirstDigit = Character.getNumericValue(number.charAt(0));
            boolean monthIsGreater = number.length() >= 2 && (Integer.valueOf(numberDivide) > 12 || Integer.valueOf(numberDivide) == 0);
            if (monthIsGreater) {
                dateInput.setText((String) dateInput.getTag());
            } else if (containsDivide && number.length() > 2) {
                dateInput.setText(numberDivide + "/" + year);
            } else if (!containsDivide && number.length() == 2 && !(number + "/").equals(dateInput.getTag())) {
                dateInput.setText(numberDivide + "/");
            } else if (!containsDivide && number.length() > 2) {
                dateInput.setText(numberDivide + "/" + number.substring(2));
            } else if (!containsDivide && monthFirstDigit > 1 && number.length() == 1) {
                dateInput.setText("0" + s + "/");
            } else if (isInvalidDate()) {
                dateInput.setText((String) dateInput.getTag());
            }
        }
    }

    /**
     * Example with currentYear 30 and currentMonth 6: year "2" is invalid because 2 < 30/10, "3"
     * passes while its second digit is pending, "29" is invalid, and "30" is invalid for months
     * before 06.
     */
    public final boolean isInvalidDate() {
        String[] date = dateInput.getText().toString().split("/");
        String m = date.length > 0 ? date[0] : "";
        String y = date.length > 1 ? date[1] : "";
        int month = TextUtils.isEmpty(m) ? -1 : Integer.parseInt(m);
        int year = y.equals("") ? -1 : Integer.parseInt(y);

        // Only applies when both the month and year parts are present.
        if (month != -1 && year != -1 && (
                year < currentYear / 10 ||
                        (y.length() == 2 && year < currentYear) || //current year
                        (month < currentMonth && year == currentYear))) //current month
            return true;

        return false;
    }

    /**
     * Needs exactly a month part and a year part, so "12/" splits to one element and counts as
     * expired. The last check compares the year part as a number, so a one-digit year such as "3"
     * counts as below a two-digit current year.
     */
    public boolean isExpired() {
        String[] expiryDate = getExpiryDateValues();
        return expiryDate.length != 2 ||
                isInvalidDate() ||
                Integer.valueOf(expiryDate[1]) < currentYear;
    }

    public String[] getExpiryDateValues() {
        return dateInput.getText().toString().split("/");
    }

}
