/*
 * Shows an amount followed by an optional suffix, with the amount and its trailing space enlarged
 * 1.54 times and made bold through spans on one SpannableString.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.StringUtils4;

public class InviteOyoMoneyTextView extends OyoTextView {

    public InviteOyoMoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setOyoMoneyText(String suffix, String fooneyAmount) {
        // A null or empty amount leaves the current text untouched.
        if (StringUtils4.isNullOrEmpty(fooneyAmount)) {
            return;
        }
        int fooneyAmountLength = 0;
        StringBuilder sb = new StringBuilder();
        sb.append(fooneyAmount);
        sb.append(" ");
        // The span end includes the space. For example, amount "250" gives "250 " with length 4,
        // so spans cover indices 0 to 3, and suffix "earned" then yields "250 earned".
        fooneyAmountLength = sb.length();
        if (!StringUtils4.isNullOrEmpty(suffix)) {
            sb.append(suffix);
        }
        SpannableString spannableString = new SpannableString(sb.toString());
        int start = 0;
        int end = fooneyAmountLength;
        // Inclusive-inclusive flags make text inserted at either span edge take the span too.
        spannableString.setSpan(new RelativeSizeSpan(1.54f), start, end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString
                .setSpan(new StyleSpan(Typeface.BOLD), start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(spannableString);
    }

}
