/*
 * Inflates a row showing a tier name, a benefit line, a tier logo and a separator, and fills it
 * from an OfferTextModel. The constructors chain into initViews, which must run before setData
 * because setData writes into the views it looks up. setData derives everything tier-specific from
 * the model's caption: the theme color for the name text and the logo lookup.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.OfferTextModel;
import unnamed.TierTheme;
import unnamed.WizardUtils;

public class MembershipBenefitCell extends OyoConstraintLayout {

    public TextView membershipText;
    public TextView benefitText;
    public UrlImageView membershipIcon;
    public Group separator;

    public MembershipBenefitCell(Context context) {
        this(context, null);
    }

    public MembershipBenefitCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MembershipBenefitCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.membership_benefit_cell,
                this, true);
        membershipText = findViewById(R.id.mbc_membership);
        benefitText = findViewById(R.id.mbc_benefit);
        membershipIcon = findViewById(R.id.mbc_membership_icon);
        separator = findViewById(R.id.mbc_seperator);
        membershipText.setTypeface(FontManager.boldTypeface);
        benefitText.setTypeface(FontManager.italicTypeface);
    }

    public void setData(OfferTextModel offerTextModel) {
        String tierName = offerTextModel.getCaption();
        TierTheme tierTheme = WizardUtils.getPlanTheme(tierName);
        membershipText.setTextColor(tierTheme.getColor());
        membershipText.setText(offerTextModel.getSubtitle());
        benefitText.setText(offerTextModel.getTitle());

        // The icon view is first given only a placeholder fallback drawable; WizardUtils.loadLogo
        // is then called with the same tier name for that view.
        ImageRequestBuilder.with(getContext())
                .fallbackDrawable(getResources().getDrawable(WizardUtils.getLogoPlaceholder()))
                .imageView(membershipIcon)
                .into();

        WizardUtils.loadLogo(tierName, membershipIcon);

        // GONE rather than INVISIBLE, so a hidden separator takes no space in the row.
        separator.setVisibility(offerTextModel.isVisible() ? View.VISIBLE : View.GONE);
    }
}
