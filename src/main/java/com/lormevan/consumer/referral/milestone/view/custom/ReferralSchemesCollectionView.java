/*
 * Shows a title and up to two scheme cards joined by a plus icon, filled from a ReferralSchemes
 * item by setData. The child views are cached once in initViews, and setData can be called again
 * to refill them.
 */
package com.lormevan.consumer.referral.milestone.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralSchemeInfo;
import com.lormevan.consumer.referral.milestone.model.ReferralSchemes;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.FontManager;

public class ReferralSchemesCollectionView extends OyoConstraintLayout {

    public OyoTextView titleView;
    public SchemeInfoView firstScheme;
    public SchemeInfoView secondScheme;
    public SimpleIconView plusIcon;

    public ReferralSchemesCollectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferralSchemesCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.referral_schemes_collection_view, this, true);
        // Lets child views draw into the padding area.
        setClipToPadding(false);
        titleView = findViewById(R.id.tv_title);
        firstScheme = findViewById(R.id.siv_first_scheme);
        secondScheme = findViewById(R.id.siv_second_scheme);
        plusIcon = findViewById(R.id.siv_plus_icon);
        titleView.setTypeface(FontManager.boldTypeface);
    }

    public void setData(ReferralSchemes referralSchemesItem) {
        // Null data makes the view invisible but keeps its layout space, unlike the GONE used for
        // the child views.
        if (referralSchemesItem == null) {
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        titleView.setText(referralSchemesItem.getTitle());
        List<ReferralSchemeInfo> schemeinfoList = referralSchemesItem.getData();
        // With a null or empty list the title is still shown, and both cards and the plus icon are
        // hidden.
        if (AppUtils2.isNullOrEmptyCollection(schemeinfoList)) {
            firstScheme.setVisibility(GONE);
            secondScheme.setVisibility(GONE);
            plusIcon.setVisibility(GONE);
            return;
        }
        firstScheme.setData(schemeinfoList.get(0));
        firstScheme.setVisibility(View.VISIBLE);
        // Entries past the second are not shown; the plus icon appears only together with the
        // second card, so a single entry shows one card and no plus icon.
        if (schemeinfoList.size() > 1) {
            secondScheme.setVisibility(View.VISIBLE);
            plusIcon.setVisibility(View.VISIBLE);
            secondScheme.setData(schemeinfoList.get(1));
        } else {
            secondScheme.setVisibility(GONE);
            plusIcon.setVisibility(GONE);
        }
    }
}
