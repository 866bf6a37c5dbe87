/*
 * Shows the header for one home page deal: initViews inflates the layout and wires click handling
 * once, and bind fills the description, terms link, coupon code, titles, image and an optional
 * two-choice couple selector from a HomePageItem. Clicks on the choice buttons or their icons go
 * through onClick to setSelectedAction, which marks the chosen side, shows its description and
 * passes the combined tags to the listener via notifySelected. The item, the two found actions and
 * the listener are shared state that bind sets up, and the terms and coupon click paths read item,
 * so they expect bind to have run first.
 */
package com.lormevan.consumer.ui.custom;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.DealAction;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ImageRequestBuilder;
import unnamed.UserFeedbackSharing;
import unnamed.DrawableUtils;
import unnamed.UrlClickMovementMethod;
import unnamed.AppUtils2;

public class HomePageItemHeader extends FrameLayout implements View.OnClickListener {

    public UrlImageView dealImage;
    public OyoTextView descriptionView;
    public OyoTextView couponCodeView;
    public ViewGroup dealLayout;
    public OyoTextView tncView;
    public ViewGroup couponCodeLayout;
    public SimpleIconView navigationIcon;
    /**
     * Last bound item; bind compares against it by reference so that the same instance is not
     * bound twice.
     */
    public HomePageItem item;
    public OyoTextView searchTextView;
    public OyoTextView subtitleView;
    public SimpleIconView couponIcon;
    public OyoTextView infoView;
    public ViewGroup coupleTagSelector;
    public OyoTextView marriedButton;
    public OyoTextView relButton;
    public ViewGroup marriedContainer;
    public ViewGroup relContainer;
    public ImageView marriedIcon;
    public ImageView relIcon;

    public OnActionSelectedListener listener;
    /**
     * Actions of the bound item typed "married" and "in_relationship", or null when the item lacks
     * them; setSelectedAction tells the two apart by reference.
     */
    public DealAction marriedAction;
    public DealAction relAction;

    public HomePageItemHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Passing null clears the info line, as bind does when the selector is hidden.
     */
    private void setInfoText(String text) {
        infoView.setText(text);
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_page_item_header, this,
                true);
        dealImage = findViewById(R.id.toolbar_deal_image);
        dealLayout = findViewById(R.id.toolbar_deal_layout);
        tncView = findViewById(R.id.view_tnc);
        descriptionView = findViewById(R.id.toolbar_deal_description);
        couponCodeView = findViewById(R.id.toolbar_coupon_code_view);
        couponCodeLayout = findViewById(R.id.toolbar_coupon_code_layout);
        searchTextView = findViewById(R.id.tv_search_text);
        subtitleView = findViewById(R.id.toolbar_deal_subtitle);
        navigationIcon = findViewById(R.id.toolbar_navigation_icon);
        couponIcon = findViewById(R.id.icon_coupon);
        infoView = findViewById(R.id.deal_info);


        coupleTagSelector = findViewById(R.id.couple_tag_selector);
        marriedButton = coupleTagSelector.findViewById(R.id.btn_married);
        relButton = coupleTagSelector.findViewById(R.id.btn_rel);
        marriedContainer = findViewById(R.id.married_container);
        relContainer = findViewById(R.id.rel_container);
        marriedIcon = findViewById(R.id.icon_married);
        relIcon = findViewById(R.id.icon_rel);
        // The buttons are looked up inside the selector group, and both the buttons and the icons
        // send clicks to onClick, so tapping either one selects the same option.
        relButton.setOnClickListener(this);
        marriedButton.setOnClickListener(this);
        coupleTagSelector.findViewById(R.id.icon_married).setOnClickListener(this);
        coupleTagSelector.findViewById(R.id.icon_rel).setOnClickListener(this);

        marriedIcon.setImageDrawable(DrawableUtils.getStateListDrawable(getContext(), R.drawable.ic_married, 0, 255));
        relIcon.setImageDrawable(DrawableUtils.getStateListDrawable(getContext(), R.drawable.ic_rel, 0, 255));

    }

    /**
     * Appends the action's tag to the item's own comma-separated tags. With metadata tags
     * "deal,couple" and tag "married" the listener gets "deal,couple,married"; with no metadata or
     * empty tags it gets just "married". The action type is recorded on the item before the call.
     * Nothing happens without a listener, and item must already be set, which bind ensures before
     * it selects.
     */
    public final void notifySelected(DealAction action) {
        if (listener != null) {
            String tags = item.metaData == null ? null : item.metaData.tags;
            if (TextUtils.isEmpty(tags)) {
                tags = action.tag;
            } else {
                tags = tags + "," + action.tag;
            }
            item.selectedAction = action.type;
            listener.onActionSelected(tags, action);
        }
    }


    /**
     * The listener is replaced even when the call returns early for a null item or for the
     * instance already shown.
     */
    public void bind(final HomePageItem item,
                         OnActionSelectedListener listener) {
        this.listener = listener;
        if (item == null || item == this.item) {
            return;
        }
        this.item = item;
        descriptionView.setText(item.description);

        // Links tapped inside the description open in WebviewActivity, with the URL passed under
        // the "url" extra.
        descriptionView.setMovementMethod(new UrlClickMovementMethod() {
            @Override
            public void onUrlClicked(String url) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("url", url);
                getContext().startActivity(intent);
            }
        });
        if (item.isTncUrlEmpty()) {
            tncView.setVisibility(GONE);
        } else {
            tncView.setVisibility(VISIBLE);
            tncView.setOnClickListener(this);
        }


        if (couponCodeLayout != null) {
            // The coupon row appears only for a non-empty code in the metadata, and its icon is
            // backed by a yellow rounded drawable built from a 2 dp radius.
            if (item.metaData != null && !TextUtils.isEmpty(item.metaData.couponCode)) {
                couponCodeView.setText(item.metaData.couponCode);
                couponCodeLayout.setVisibility(VISIBLE);

                int radius = AppUtils2.dpToPx(2.0F);
                Drawable backgroundDrawable = DrawableUtils.createRoundedDrawable(ContextCompat.getColor(getContext(), R.color.yellow), 0, 0, radius, 0, 0, radius);
                AppUtils2.setViewBackground(couponIcon, backgroundDrawable);
            } else {
                couponCodeLayout.setVisibility(GONE);
            }
        }
        searchTextView.setText(item.getTitle());
        subtitleView.setText(item.getSubTitle());

        // With a cached thumbnail, the main image loads circular and resized to the thumbnail's
        // width and height, with the thumbnail URL as fallback; otherwise only the deal
        // placeholder is configured.
        if (item.cachedThumbImage != null) {
            ImageRequestBuilder.with(getContext())
                    .url(this.item.imageUrl)
                    .fallbackUrl(item.cachedThumbImage.thumbUrl)
                    .placeholderRes(R.drawable.image_place_holder)
                    .cropToFit(false)
                    .circular(true)
                    .resize(item.cachedThumbImage.width, item.cachedThumbImage.height)
                    .imageView(dealImage)
                    .into();
        } else {
            ImageRequestBuilder.with(getContext())
                    .url(this.item.imageUrl)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.drawable.deal_placeholder))
                    .imageView(dealImage)
                    .into();
        }

        // Cleared first so that actions from a previously bound item cannot carry over into this
        // one.
        marriedAction = null;
        relAction = null;
        // Actions are read only when feedback sharing is allowed, the item is a couple deal and it
        // has actions. Null entries are skipped, and a later action of the same type replaces an
        // earlier one, including its button text.
        if (UserFeedbackSharing.canShareFeedback() && item.isCoupleDeal() && item.metaData != null && !AppUtils2.isNullOrEmptyCollection(item.metaData.actions)) {
            for (DealAction action : item.metaData.actions) {
                if (action != null) {
                    if ("married".equalsIgnoreCase(action.type)) {
                        marriedAction = action;
                        marriedButton.setText(action.text);
                    } else if ("in_relationship".equalsIgnoreCase(action.type)) {
                        relAction = action;
                        relButton.setText(action.text);
                    }
                }
            }
        }
        // The selector needs both options. When it is shown, married starts selected, which
        // already reports to the listener during bind.
        if (marriedAction != null && relAction != null) {
            coupleTagSelector.setVisibility(VISIBLE);
            setSelectedAction(marriedAction);
        } else {
            coupleTagSelector.setVisibility(GONE);
            setInfoText(null);
        }
        couponCodeLayout.setOnClickListener(this);
        navigationIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_married:
            case R.id.icon_married:
                setSelectedAction(marriedAction);
                break;
            case R.id.btn_rel:
            case R.id.icon_rel:
                setSelectedAction(relAction);
                break;
            case R.id.view_tnc:
                if (item != null && !item.isTncUrlEmpty()) {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("url", item.metaData.tncUrl);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.toolbar_coupon_code_layout:
                AppUtils2.copyToClipboard(getContext(), item.metaData.couponCode);
                AppUtils2.showToastRes(R.string.coupon_code_copied);
                break;
            case R.id.toolbar_navigation_icon:
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
                break;
        }
    }

    /**
     * Ignores null, for example a tap while the bound item lacks that option. Exactly one side is
     * activated and raised to 1 dp elevation while the other is set to 0; then the action's
     * description fills the info line and the listener is notified.
     */
    public void setSelectedAction(DealAction action) {
        if (action == null) {
            return;
        }
        boolean married = marriedAction == action;
        marriedButton.setActivated(married);
        marriedIcon.setActivated(married);
        AppUtils2.setElevation(marriedButton, married ? AppUtils2.dpToPx(1.0F) : 0);
        relButton.setActivated(!married);
        relIcon.setActivated(!married);
        AppUtils2.setElevation(relButton, !married ? AppUtils2.dpToPx(1.0F) : 0);
        setInfoText(action.description);
        notifySelected(action);
    }

    /**
     * Receives the combined tags string built in notifySelected and the action that was chosen.
     */
    public interface OnActionSelectedListener {
        void onActionSelected(String tags, DealAction actionId);
    }

}
