/*
 * Renders a raised purchase button showing a price, a struck-through price and a description.
 * initView inflates the layout and gives the button 1dp of elevation. bindData copies ctaText,
 * ctaSubText and subtitle from a WizardPurchaseState into the three texts. When the subtitle is
 * not empty it also adds 5dp of top and bottom padding, applied after a post.
 */
package com.lormevan.consumer.oyowizard.ui;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils;
import android.content.res.ColorStateList;
import unnamed.WizardPurchaseState;
import unnamed.StringUtils;
import unnamed.ViewUtils;
import unnamed.WizardUtils;

public class WizardPurchaseButton extends OyoConstraintLayout {
    public OyoTextView descText;
    public OyoTextView priceText;
    public OyoTextView strikenPriceText;

    public final int paddingDp = 5;

    /**
     * Resolved while the instance is built, after the superclass constructor returns and before
     * initView runs.
     */
    public int textColor = getResources().getColor(R.color.white);
    public int strikenTextColor = getResources().getColor(R.color.white_with_opacity_54);

    public WizardPurchaseButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WizardPurchaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.wizard_buy_button_view, this,
                true);
        AppUtils2.setElevation(this, AppUtils.dpToPx(1f));
        priceText = (OyoTextView) findViewById(R.id.buy_button_text_price);
        strikenPriceText = (OyoTextView) findViewById(R.id.buy_button_text_price_striken);
        descText = (OyoTextView) findViewById(R.id.buy_button_text_desc);
    }

    public void bindData(WizardPurchaseState data) {
        setTextColors(WizardUtils.getTextColors(data.color));
        priceText.setText(data.ctaText);
        strikenPriceText.setText(data.ctaSubText);
        descText.setText(data.subtitle);

        if (!StringUtils.isEmpty(data.subtitle)) {
            // 5dp is turned into pixels once, before posting, and captured by the lambda.
            final int verticalPadding = AppUtils.dpToPx(paddingDp);
            // post queues the padding change on the view's message queue instead of applying it
            // during binding; an empty subtitle leaves the current padding unchanged.
            post(() -> setVerticalPadding(verticalPadding));
        }
    }

    /**
     * Keeps the left and right padding and sets the same value on top and bottom.
     */
    private void setVerticalPadding(int verticalPadding) {
        setPadding(getPaddingLeft(), verticalPadding, getPaddingRight(),
                verticalPadding);
    }

    public void setTextColors(ColorStateList textColor) {
        priceText.setTextColor(this.textColor);
        strikenPriceText.setTextColor(this.strikenTextColor);
        descText.setTextColor(this.textColor);
    }
}
