/*
 * Shows a referral code in bold after an optional label, inside a box with a border and rounded
 * corners, and reports taps, together with the stored code, to a listener.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class ReferralCodeTextView extends OyoTextView {

    /**
     * The dp sizes are converted to pixels once, when the class loads, and shared by every
     * instance.
     */
    public static final int CORNER_RADIUS = AppUtils2.dpToPx(2F);
    public static final int PADDING = AppUtils2.dpToPx(4F);
    public static final int BORDER_WIDTH = AppUtils2.dpToPx(1F);


    public String referralCode;
    public ReferralCodeClickListener listener;
    public ReferralCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Taps are ignored until setListener supplies a listener.
            if (listener == null) return;
            listener.onCodeClick(ReferralCodeTextView.this, referralCode);
        }
    };

    public final void setupView() {
        setGravity(Gravity.CENTER);
        AppUtils2.setViewBackground(this, DrawableUtils.createBorderDrawable(
                ResourceUtils.getColor(R.color.invitenearn_referral_code_fill),
                BORDER_WIDTH,
                ResourceUtils.getColor(R.color.invitenearn_referral_code_border),
                PADDING,
                CORNER_RADIUS,
                CORNER_RADIUS));
        setOnClickListener(clickListener);
    }

    public void setListener(ReferralCodeClickListener listener) {
        this.listener = listener;
    }

    public void setLabelAndCode(String label, String code) {
        // The code is stored before the empty check, so a tap still reports an empty or null code
        // while the displayed text stays as it was.
        this.referralCode = code;
        if (StringUtils4.isEmpty(code)) return;

        StringBuilder builder = new StringBuilder();
        // For example, the label "Code:" and the code "AB12" give "Code: " followed by the
        // bold-wrapped code, parsed as HTML; with no label, the text starts with a space.
        if (!StringUtils4.isEmpty(label)) builder.append(label);
        setText(Html.fromHtml(
                builder
                        .append(" ")
                        .append(AppUtils2.wrapBold(code))
                        .toString()));
    }

    public interface ReferralCodeClickListener {
        void onCodeClick(ReferralCodeTextView copyText, String code);
    }
}
