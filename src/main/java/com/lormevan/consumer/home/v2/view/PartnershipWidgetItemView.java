/*
 * Displays one partnership offer as an image with a coupon row, and routes taps to deep links.
 * initViews inflates the layout, gives the image container a drawn background and wires taps on
 * the image and the coupon text. bind copies the CTA text, icon and action URL, plus the image
 * action URL, into fields and starts the image load. onClick reports the position to the listener
 * and then reads those fields to pick a URI. The adapter supplies the position, the listener and
 * the load listener through the setters.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetContentListItem;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import unnamed.DeepLinkRouter2;
import unnamed.DrawableUtils;
import unnamed.IconUtils;
import unnamed.ImageRequestBuilder;
import unnamed.PartnershipWidgetAdapter;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

public class PartnershipWidgetItemView extends LinearLayout implements View.OnClickListener {

    public UrlImageView offerImage;
    public OyoTextView couponText;
    /**
     * Stays 0 until setPosition is called, and this is the value the listener receives on a tap.
     */
    public int position = 0;
    public PartnershipWidgetAdapter.ItemClickListener itemListener;
    /**
     * These fields hold empty strings before the first bind, so an early tap finds no URL to
     * route.
     */
    public String imageActionUrl = "";
    public String ctaActionUrl = "";
    public String ctaText = "";
    public LinearLayout imageLayout;
    public LinearLayout couponLayout;
    public RequestListener<Drawable> imageLoadListener;
    public SimpleIconView copyIcon;
    public PartnershipWidgetContentListItem contentItem;
    public String trackingSource;

    /**
     * Only a Context constructor exists, so this view is created in code; inflation from XML needs
     * a constructor that also takes an AttributeSet.
     */
    public PartnershipWidgetItemView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.partnership_widget_item, this, true);

        offerImage = findViewById(R.id.offer_image);
        couponText = findViewById(R.id.offer_coupon);
        imageLayout = findViewById(R.id.offer_image_lyt);

        couponLayout = findViewById(R.id.coupon_lyt);
        copyIcon = findViewById(R.id.icon_copy);

        // Built once here; bind never changes the container background.
        Drawable bgDrawable = DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.white),
                AppUtils.dpToPx(1),
                ResourceUtils.getColor(R.color.black_with_opacity_8),
                AppUtils.dpToPx(4),
                AppUtils.dpToPx(4),
                AppUtils.dpToPx(0),
                AppUtils.dpToPx(0)
                );
        AppUtils.setViewBackground(imageLayout, bgDrawable);

        couponText.setOnClickListener(this);
        offerImage.setOnClickListener(this);
    }

    /**
     * The item must not be null. Text and the CTA URL from a previous bind are kept when the new
     * item lacks them, because the fields are only overwritten on a match.
     */
    public void bind(PartnershipWidgetContentListItem item, String source) {
        contentItem = item;
        trackingSource = source;
        PartnershipWidgetContentListItem.PartnershipWidgetCTA cta = item.getCta();
        if (cta != null) {
            // The icon is set whenever a CTA exists, even if the CTA text is empty.
            OyoIcon icon = IconUtils.getIcon(cta.getIconCode());
            copyIcon.setIcon(icon);
            if (!StringUtils.isEmpty(cta.getText())) {
                ctaText = cta.getText();
                couponText.setText(cta.getText());
            }
            // Unlike the text, the action URL is overwritten whenever a CTA exists, so an empty or
            // null value replaces an earlier URL.
            ctaActionUrl = cta.getActionUrl();
        }

        String offerImageUrl = "";
        // Reset on every bind, unlike ctaActionUrl, so an image without a valid URL leaves no
        // stale action behind.
        imageActionUrl = "";
        // This local shadows the offerImage field, which is why the load below uses
        // this.offerImage.
        PartnershipWidgetContentListItem.PartnerShipWidgetImage offerImage = contentItem.getImage();
        if (offerImage != null && URLUtil.isValidUrl(offerImage.getUrl())) {
            offerImageUrl = offerImage.getUrl();
            imageActionUrl = offerImage.getActionUrl();
        }
        // The request is issued even when offerImageUrl is still empty, with preload enabled and
        // the home background as the placeholder.
        ImageRequestBuilder.with(this.offerImage.getContext())
                .url(offerImageUrl)
                .imageView(this.offerImage)
                .preload(true)
                .listener(imageLoadListener)
                .placeholderRes(R.drawable.ic_background_home)
                .cornerRadius(AppUtils.dpToPx(4))
                .into();
    }

    @Override
    public void onClick(View view) {
        Uri actionUri = null;
        switch (view.getId()) {
            case R.id.offer_image:
                // itemListener is called without a null check, so setListener must run before the
                // view can be tapped.
                itemListener.onItemClicked(position);
                if (!StringUtils.isEmpty(imageActionUrl)) {
                    actionUri = Uri.parse(imageActionUrl);
                }
                break;
            case R.id.offer_coupon:
                itemListener.onItemClicked(position);
                // The coupon prefers the CTA URL and falls back to the image URL. For example,
                // with ctaActionUrl empty and imageActionUrl set, a coupon tap opens the image's
                // link.
                if (!StringUtils.isEmpty(ctaActionUrl)) {
                    actionUri = Uri.parse(ctaActionUrl);
                } else if (!StringUtils.isEmpty(imageActionUrl)) {
                    actionUri = Uri.parse(imageActionUrl);
                }
                break;
        }
        if (actionUri != null) {
            DeepLinkRouter2.routeUriWithSource(getContext(), actionUri, trackingSource);
        }
    }

    public void setImageLoadListener(RequestListener<Drawable> imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(PartnershipWidgetAdapter.ItemClickListener itemClickListener) {
        this.itemListener = itemClickListener;
    }

}
