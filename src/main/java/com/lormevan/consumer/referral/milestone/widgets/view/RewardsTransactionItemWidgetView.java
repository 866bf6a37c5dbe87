/*
 * Shows one rewards transaction as a row. bind copies the title, amount, status subtitle and CTA
 * text from a RewardsTransactionItemConfig, loads an optional icon, shows the copy label only when
 * a copy model exists, and then sets the CTA's enabled state. Taps on the row, the CTA and the
 * copy label go to an optional RewardsTransactionItemListener, and each handler reads the config
 * saved by the latest bind. initViews runs inside the constructor, so the child view fields are
 * set before bind or setCtaEnabled can run.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsTransactionItemConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BindableView;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class RewardsTransactionItemWidgetView extends OyoConstraintLayout implements BindableView<RewardsTransactionItemConfig>, View.OnClickListener {

    /**
     * Receives the three click targets. onCopyClicked gets only the copy model's deep link, while
     * the other two get the whole bound config.
     */
    public interface RewardsTransactionItemListener {
        void onItemClicked(RewardsTransactionItemConfig config);

        void onCopyClicked(String deeplink);

        void onCtaClicked(RewardsTransactionItemConfig config);
    }

    public OyoTextView titleTextView;
    public OyoTextView amountTextView;
    public OyoTextView subtitleTextView;
    public OyoTextView ctaTextView;
    public OyoTextView copyTextView;
    public UrlImageView iconImageView;

    /**
     * Optional listener; every click path checks it for null and does nothing when it is unset.
     */
    public RewardsTransactionItemWidgetView.RewardsTransactionItemListener viewClickListener;
    /**
     * Config from the most recent bind, including null. It stays null until bind first runs.
     */
    public RewardsTransactionItemConfig config;

    public RewardsTransactionItemWidgetView(Context context) {
        this(context, null);
    }

    public RewardsTransactionItemWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardsTransactionItemWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Row click handler registered in initViews. It forwards the config saved by bind, which is
     * null if bind has never run.
     */
    private void onItemClick(View view) {
        if (viewClickListener == null) {
            return;
        }
        viewClickListener.onItemClicked(config);
    }

    /**
     * Vertical padding is margin_dp_4 in both states. Horizontal padding is margin_dp_12 when
     * enabled and 0 when disabled, so a disabled CTA sits flush as plain text without ripple or
     * listener.
     */
    public final void setCtaEnabled(boolean shouldEnable) {
        int paddingVertical = (int) ResourceUtils.getDimension(R.dimen.margin_dp_4);
        int paddingHorizontal = (int) ResourceUtils.getDimension(R.dimen.margin_dp_12);

        if (shouldEnable) {
            ctaTextView.setEnabled(true);
            ctaTextView.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_87));
            ctaTextView.getViewDecoration().setRippleEnabled(true);
            ctaTextView.setSheetColor(ResourceUtils.getColorFromContext(getContext(), R.color.white));
            ctaTextView.getViewDecoration().getRippleDrawable().setStrokeColor(ResourceUtils.getColor(R.color.black_with_opacity_30));
            // Needed on every enable, because the disabled branch clears the listener that
            // initViews registered.
            ctaTextView.setOnClickListener(this);
            ctaTextView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        } else {
            ctaTextView.setEnabled(false);
            ctaTextView.getViewDecoration().setRippleEnabled(false);
            ctaTextView.setOnClickListener(null);
            ctaTextView.setPadding(0, paddingVertical, 0, paddingVertical);
        }
    }

    public final void initViews(Context context) {
        // attachToRoot is true, so the inflated children become children of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.rewards_transaction_item, this, true);

        setClipToPadding(false);
        setClickable(false);

        titleTextView = findViewById(R.id.tv_title);
        amountTextView = findViewById(R.id.tv_amount);
        subtitleTextView = findViewById(R.id.tv_subtitle);
        ctaTextView = findViewById(R.id.tv_cta);
        copyTextView = findViewById(R.id.tv_copy);
        iconImageView = findViewById(R.id.uiv_img);

        // CTA and copy taps both go to onClick, which tells them apart by view id; the row itself
        // uses onItemClick.
        ctaTextView.setOnClickListener(this);
        copyTextView.setOnClickListener(this);

        titleTextView.setTypeface(FontManager.boldTypeface);
        amountTextView.setTypeface(FontManager.boldTypeface);

        getViewDecoration().setRippleEnabled(true);
        getViewDecoration().getRippleDrawable().setRippleColor(ColorStateList.valueOf(
                ResourceUtils.getColor(R.color.ripple_dark)
        ));
        // Setting a click listener makes the view clickable again, overriding the
        // setClickable(false) above, so row taps reach onItemClick.
        setOnClickListener(this::onItemClick);
    }

    /**
     * A null model hides the copy label; otherwise the label is shown with the model's text.
     */
    public final void bindCopyCta(ReferralCtaModel referralCtaModel) {
        if (referralCtaModel == null) {
            copyTextView.setVisibility(GONE);
        } else {
            copyTextView.setVisibility(VISIBLE);
            copyTextView.setText(referralCtaModel.getLabel());
        }
    }

    @Override
    public void bind(RewardsTransactionItemConfig widgetConfig) {
        // Saved before the null check, so after a null bind the click handlers see null.
        this.config = widgetConfig;

        if (widgetConfig == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        titleTextView.setText(widgetConfig.getTitle());
        amountTextView.setText(widgetConfig.getAmount());
        subtitleTextView.setText(widgetConfig.getStatusTxt());
        ctaTextView.setText(widgetConfig.getClickButtonTxt());

        // A null or empty icon link hides the image instead of keeping one loaded by an earlier
        // bind.
        if (StringUtils4.isEmpty(widgetConfig.getIcLink())) {
            iconImageView.setVisibility(GONE);
        } else {
            iconImageView.setVisibility(VISIBLE);
            ImageRequestBuilder.with(getContext()).url(widgetConfig.getIcLink()).imageView(iconImageView).into();
        }

        bindCopyCta(widgetConfig.getCopyCtaModel());
        // Runs last, so the CTA's listener, ripple and padding follow this config on every bind.
        setCtaEnabled(widgetConfig.isCtaEnabled());
    }

    @Override
    public void bindWithPayload(RewardsTransactionItemConfig widgetConfig, Object o) {
        // The payload is ignored and a full rebind is done.
        bind(widgetConfig);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two cases fall through and nothing happens.
        switch (view.getId()) {
            case R.id.tv_copy:
                // Both the listener and a copy model are required. The deep link is passed as it
                // is, even if null.
                if (viewClickListener == null || config.getCopyCtaModel() == null) {
                    return;
                }

                viewClickListener.onCopyClicked(config.getCopyCtaModel().getDeepLink());
                break;

            case R.id.tv_cta:
                if (viewClickListener == null) {
                    return;
                }

                viewClickListener.onCtaClicked(config);
                break;
        }
    }

    public void setViewClickListener(RewardsTransactionItemWidgetView.RewardsTransactionItemListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
