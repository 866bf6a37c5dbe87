/*
 * Up-sell card that inflates its item layout into a card with no elevation and 4dp corners, then
 * keeps its banner, text, action button and action group views. bind sets the title and
 * description, then sets up the action button and then the banner. The action button shows only
 * when the CTA has both a title and an action URL. The banner is clickable only when the image
 * data has an action URL. Both clicks report the item index and URL to the ActionListener, so
 * setActionListener should be called before any click.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.UpSellItem;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.ImageClickToActionModel;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.ImageRequestBuilder;
import unnamed.StringUtils4;

public class UpSellItemView extends CardView {
    public UrlImageView bannerImage;
    public OyoTextView titleView;
    public OyoTextView descriptionView;
    public Group actionGroup;
    public OyoTextView actionButton;
    public ActionListener actionListener;

    /**
     * Set by the adapter on each bind and read when a click happens, so callbacks carry the
     * position from the latest bind.
     */
    public int itemIndex;

    public UpSellItemView(Context context) {
        this(context, null);
    }

    public UpSellItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpSellItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_upsell_widget_item, this, true);
        setCardElevation(AppUtils2.dpToPx(0.0F));
        setRadius(AppUtils2.dpToPx(4.0F));
        bannerImage = findViewById(R.id.uwiv_iv_banner);
        titleView = findViewById(R.id.uwiv_tv_title);
        descriptionView = findViewById(R.id.uwiv_tv_description);
        actionButton = findViewById(R.id.uwiv_btn_action);
        actionGroup = findViewById(R.id.uwiv_group_action);
    }

    private void handleActionClick(ClickToActionModel cta, View v){
        // The index is read at click time through getItemIndex instead of being captured at bind
        // time.
        actionListener.onActionClicked(getItemIndex(), cta.getActionUrl());
    }

    private void handleImageClick(String url, View v){
        actionListener.onImageClicked(getItemIndex(), url);
    }

    private void setupActionView(ClickToActionModel cta) {
        // Worked example: a CTA titled "Book" with an empty action URL gives false, so the whole
        // action group is hidden.
        boolean showAction = cta != null && !StringUtils4.isEmpty(cta.getTitle()) && !StringUtils4.isEmpty(cta.getActionUrl());

        if (showAction) {
            actionButton.setText(cta.getTitle());
            actionGroup.setVisibility(VISIBLE);
            // The lambda captures this bind's CTA, so each rebind replaces the target URL.
            actionButton.setOnClickListener(v -> handleActionClick(cta, v));
        } else {
            actionGroup.setVisibility(GONE);
        }
    }

    private void setupImageView(ImageClickToActionModel cta) {
        // bannerUrl is null when there is no image data or its image URL is empty.
        String bannerUrl = cta == null || StringUtils4.isEmpty(cta.getImageUrl()) ? null : cta.getImageUrl();

        // With no image URL, no request is made and the banner is cleared.
        if (!StringUtils4.isEmpty(bannerUrl)) {
            ImageRequestBuilder.with(getContext())
                    .url(bannerUrl)
                    .cornerRadius(AppUtils2.dpToPx(4.0F))
                    .placeholderRes(R.drawable.ic_background_home)
                    .preload(true)
                    .imageView(bannerImage)
                    .into();
        } else {
            bannerImage.setImageDrawable(null);
        }

        // Banner clicks depend only on the action URL, so a banner with no image can still be
        // clickable.
        String actionUrl = cta == null ? null : cta.getActionUrl();
        if (!StringUtils4.isEmpty(actionUrl)){
            bannerImage.setOnClickListener(v -> handleImageClick(actionUrl, v));
        } else {
            // Clearing the listener stops a recycled card from keeping the previous item's click
            // target.
            bannerImage.setOnClickListener(null);
        }
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void bind(UpSellItem item) {
        titleView.setText(item.getTitle());
        descriptionView.setText(item.getDescription());
        setupActionView(item.getCta());

        setupImageView(item.getImageData());
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    /**
     * Callback for card clicks; each method receives the card's current index and the URL to act
     * on.
     */
    public interface ActionListener{
        void onActionClicked(int itemIndex, String url);

        void onImageClicked(int itemIndex, String url);
    }
}
