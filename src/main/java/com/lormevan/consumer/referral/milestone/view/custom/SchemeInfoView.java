/*
 * Renders one referral scheme card with an amount, a text line, an optional icon and a
 * left-to-right gradient background with rounded corners. The constructor runs initView to inflate
 * the layout and cache the child views before any setData call. setData is the single entry point:
 * it hides the whole view for null data, and otherwise fills the texts and then sets up the icon
 * and background from the same ReferralSchemeInfo.
 */
package com.lormevan.consumer.referral.milestone.view.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralSchemeInfo;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.AppUtils2;

public class SchemeInfoView extends OyoLinearLayout {
    /**
     * A pair passed to parseColorPair alongside the scheme's own start and end colours, with both
     * entries set to the same card colour. It is assigned after initView, which does not read it.
     */
    public int[] gradientColors;
    public OyoTextView amountView;
    public OyoTextView textView;
    public UrlImageView iconView;
    /**
     * Corner radius in pixels, converted from 8dp once in initView and reused for every
     * background.
     */
    public int cornerRadius;


    public SchemeInfoView(Context context) {
        this(context, null);
    }

    public SchemeInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * The one- and two-argument constructors delegate here, so every construction path inflates
     * the layout and fills the colour pair.
     */
    public SchemeInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        gradientColors = new int[]{ResourceUtils.getColor(R.color.bg_referral_scheme_card), ResourceUtils.getColor(R.color.bg_referral_scheme_card)};
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        cornerRadius = AppUtils2.dpToPx(8.0f);
        LayoutInflater.from(context)
                .inflate(R.layout.scheme_info_view, this, true);
        // Turning off clip-to-padding lets children draw into the padding area.
        setClipToPadding(false);
        amountView = findViewById(R.id.tv_amount);
        textView = findViewById(R.id.tv_text);
        iconView = findViewById(R.id.uiv_icon);
        this.amountView.setTypeface(FontManager.regularTypeface);
    }

    public void setData(ReferralSchemeInfo data) {
        // Null data hides the view with GONE, so it takes no layout space. Non-null data makes it
        // visible again, which matters when the same view goes from null data to real data.
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        amountView.setText(data.getAmount());
        textView.setText(data.getText());

        setUpIconView(data);
        setUpBackground(data);
    }

    private void setUpBackground(ReferralSchemeInfo data) {
        setBackground(DrawableUtils.createGradientDrawable(
                AppUtils2.parseColorPair(data.getBgStartColor(), data.getBgEndColor(), gradientColors),
                GradientDrawable.Orientation.LEFT_RIGHT, cornerRadius));
    }

    private void setUpIconView(ReferralSchemeInfo data) {
        String iconUrl = data.getIconUrl();
        // With a null or empty URL the icon is hidden and no image request starts.
        if(StringUtils.isNullOrEmpty(iconUrl)) {
            iconView.setVisibility(View.GONE);
            return;
        }
        iconView.setVisibility(View.VISIBLE);

        float aspectRatio = data.getIconAspectRatio();
        // A ratio of zero or less leaves the icon's current size ratio unchanged.
        if(aspectRatio > 0) {
            iconView.setSizeRatio(aspectRatio);
        }

        ImageRequestBuilder builder = ImageRequestBuilder.create(getContext());
        builder.setUrl(iconUrl);
        builder.setFadeEnabled(true);
        builder.setTarget(iconView);
        builder.load();
    }

}
