/*
 * Shows a title, a subtitle and at most one subtitle icon, placed either left or right of the
 * subtitle. The child views are looked up once in the constructor after inflation, and bind or
 * bindWithColor can then be called repeatedly to refill them.
 */
package com.lormevan.consumer.referral.milestone.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralHeadingData;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.FontManager;
import unnamed.StringUtils4;

public class ReferralHeadingView extends LinearLayout {

    public OyoTextView tvTitle;
    public SimpleIconView icon;
    public SimpleIconView rightIcon;
    public OyoTextView tvSubtitle;

    public ReferralHeadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferralHeadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.referral_heading_view, this, true);
        tvTitle = (OyoTextView) findViewById(R.id.tv_widget_heading_title);
        icon = (SimpleIconView) findViewById(R.id.icon_subtitle);
        rightIcon = (SimpleIconView) findViewById(R.id.icon_subtitle_right);
        tvSubtitle = (OyoTextView) findViewById(R.id.tv_widget_heading_subtitle);
        tvTitle.setTypeface(FontManager.boldTypeface);
        tvSubtitle.setTypeface(FontManager.boldTypeface);
    }

    /**
     * Binds with no color override and the icon on the left side.
     */
    public void bind(ReferralHeadingData headingData) {
        this.bindWithColor(headingData, null, false);
    }

    /**
     * A null color leaves the subtitle and both icons with whatever color they already have; a
     * non-null color tints all three, including the hidden icon, so a later switch of side keeps
     * the tint.
     */
    public void bindWithColor(ReferralHeadingData headingData, Integer color, boolean alignRight) {
        tvTitle.setText(headingData.getTitle());
        tvSubtitle.setText(headingData.getSubtitle());
        if (color != null) {
            tvSubtitle.setTextColor(color);
            rightIcon.setIconColor(color);
            icon.setIconColor(color);
        }
        setSubtitleIcon(headingData.getIconCodeSubtitle(), alignRight);
    }

    /**
     * An empty icon code hides both icons; otherwise only the icon on the requested side is set
     * and shown and the other is hidden, so the two never show together.
     */
    public final void setSubtitleIcon(String iconCodeSubtitle, boolean alignRight) {
        if (StringUtils4.isEmpty(iconCodeSubtitle)) {
            icon.setVisibility(GONE);
            rightIcon.setVisibility(GONE);
            return;
        }
        if (alignRight) {
            rightIcon.setIcon(iconCodeSubtitle);
            rightIcon.setVisibility(View.VISIBLE);
            icon.setVisibility(GONE);
        } else {
            icon.setIcon(iconCodeSubtitle);
            icon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(GONE);
        }
    }
}
