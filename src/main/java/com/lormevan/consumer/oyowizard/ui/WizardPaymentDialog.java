/*
 * Shows a dialog that lists wizard benefits with an optional referral card, a logo, a subtitle and
 * a dismiss button. The constructor inflates the layout and gives the container and header rounded
 * backgrounds. bindData then appends rows to benefitList: a WizardReferralCardView when shareItem
 * is present, then one WizardBenefitCellView per item with a dotted line between neighbours. The
 * referral card captures the listener when bindData runs, so setListener must come first for
 * referral clicks to arrive. The dismiss callback reads the listener field only when the dialog is
 * dismissed.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import unnamed.BaseDialog;
import unnamed.DrawableUtils;
import unnamed.ImageRequestBuilder;
import unnamed.RequestPayload;
import unnamed.ResourceUtils;
import unnamed.WizardUtils;

public class WizardPaymentDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    public LinearLayout benefitList;
    public UrlImageView logoView;
    public OyoTextView subtitleView;
    public OyoTextView gotItButton;

    public ConstraintLayout container;

    /**
     * Callbacks from the dialog to its host: a referral card click passes that card's share URL,
     * and any dismissal reports onDismissed.
     */
    public interface WizardPaymentDialogListener {
         void onReferralClicked(String url);
         void onDismissed();
    }

    public WizardPaymentDialogListener listener;

    public WizardPaymentDialog(Context context) {
        this(context, R.style.Oyo_Dialog_Theme_No_Full);

    }

    public WizardPaymentDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The transparent window background lets the rounded container corners show instead of a
        // rectangular window fill.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    public final void initView(Context context) {
        setContentView(R.layout.oyo_wizard_payment_dialog);
        // Kept for bindData, which builds child views with this context.
        this.context = context;
        container = (ConstraintLayout) findViewById(R.id.container_layout);
        benefitList = (LinearLayout) findViewById(R.id.benefit_list);
        gotItButton = (OyoTextView) findViewById(R.id.got_it_btn);
        logoView = (UrlImageView) findViewById(R.id.wizard_payment_dialog_logo);
        subtitleView = (OyoTextView) findViewById(R.id.subtitle);

        // White container background with corners rounded by 6dp converted to pixels.
        AppUtils.setViewBackground(container, DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.white), AppUtils
                        .dpToPx(6)));
        // Black header background with two corner radii of 6dp and two of 0.
        AppUtils.setViewBackground(findViewById(R.id.dialog_header), DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.black), Color.WHITE, Color.WHITE,
                AppUtils
                        .dpToPx(6), AppUtils
                        .dpToPx(6), 0, 0));
        gotItButton.setOnClickListener(this);
        // Fires for every way the dialog closes, including the Got It button, so the host hears
        // about each dismissal once through onDismissed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the Got It button is wired to this listener.
        if (v.getId() ==  R.id.got_it_btn) {
            this.dismiss();
        }
    }

    /**
     * Rows are appended to whatever benefitList already holds, so binding twice shows every row
     * twice; items must not be null.
     */
    public void bindData(RequestPayload requestPayload) {
        if (requestPayload.shareItem != null) {
            final WizardReferralCardView referralView = new WizardReferralCardView(context);
            referralView.bindData(requestPayload.shareItem, listener);
            referralView.setPadding(AppUtils.dpToPx(20f), AppUtils.dpToPx(20f), AppUtils.dpToPx(20f), AppUtils.dpToPx(20f));
            // The card gets 20dp of padding inside and 20dp of margin on every side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AppUtils.dpToPx(20f), AppUtils.dpToPx(20f), AppUtils.dpToPx(20f), AppUtils.dpToPx(20f));
            referralView.setLayoutParams(layoutParams);
            benefitList.addView(referralView);
        }
        for (int i = 0; i < requestPayload.items.size(); i ++) {
            WizardBenefitCellView benefitView = new WizardBenefitCellView(context);
            benefitView.setCardElevation(0f);
            benefitList.addView(benefitView);
            // A separator follows every item but the last; three items give cell, line, cell,
            // line, cell.
            if(i != requestPayload.items.size()-1){
                View lineView = getLayoutInflater().inflate(R.layout.dotted_line_view, benefitList,false);
                benefitList.addView(lineView);
            }
            // Data is set after the cell is already added to the list.
            benefitView.setData(requestPayload.items.get(i));
        }
        gotItButton.setText(requestPayload.title);
        // The placeholder is set up as the fallback image first, and then loadLogo picks the logo
        // for requestPayload.label.
        ImageRequestBuilder.with(getContext()).fallbackRes(WizardUtils.getLogoPlaceholder()).imageView(logoView).into();
        WizardUtils.loadLogo(requestPayload.label, logoView);
        subtitleView.setText(requestPayload.url);
    }

    public void setListener(WizardPaymentDialogListener listener) {
        this.listener = listener;
    }
}
