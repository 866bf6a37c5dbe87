/*
 * A card that shows a date/time, a header, an optional promo image, a title, a message, a
 * sub-message and an optional divider with a call-to-action. initView inflates the layout, caches
 * the child views, sets their typefaces and registers the view itself as the CTA's click handler.
 * bind copies the config into the views and shows or hides the image and the divider. A CTA tap
 * goes through onClick to the CtaClickListener set with setListener, which gets both the CTA view
 * and this card.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowidget.model.ImageTextInfoConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.StringUtils4;

public class ImageTextInfoView extends OyoLinearLayout implements BindableView<ImageTextInfoConfig>, View.OnClickListener {

    public OyoTextView dateTimeView, headerView;
    public UrlImageView promoImageView;
    public OyoTextView titleView, messageView, subMessageView, ctaView;
    public View dividerView;
    public CtaClickListener listener;

    /**
     * Computed once when the class loads and shared by every instance.
     */
    public static final int IMAGE_CORNER_RADIUS = AppUtils2.dpToPx(8.0f);

    /**
     * Neither constructor passes a default style attribute, and both run the same initView.
     */
    public ImageTextInfoView(Context context) {
        super(context);
        initView();
    }

    public ImageTextInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.banner_with_title_subtext_click_action_view, this, true);
        dateTimeView = findViewById(R.id.tv_date_time);
        headerView = findViewById(R.id.tv_header);
        promoImageView = findViewById(R.id.iv_promotion_image);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        subMessageView = findViewById(R.id.tv_sub_message);
        dividerView = findViewById(R.id.line);
        ctaView = findViewById(R.id.tv_cta);

        titleView.setTypeface(FontManager.boldTypeface);
        headerView.setTypeface(FontManager.boldTypeface);
        messageView.setTypeface(FontManager.regularTypeface);
        subMessageView.setTypeface(FontManager.regularTypeface);
        ctaView.setTypeface(FontManager.semiBoldTypeface);

        // The card is its own OnClickListener, and onClick tells clicks apart by view id.
        ctaView.setOnClickListener(this);
    }

    @Override
    public void bind(ImageTextInfoConfig config) {
        dateTimeView.setText(config.getDateTime());

        headerView.setText(config.getHeader());
        int headerTxtColor = config.getHeaderTxtColor();
        // -1 means "keep the layout's colour". Because -1 is also the int value of opaque white
        // (0xFFFFFFFF), a white value passes through this check without changing the colour.
        if (headerTxtColor != -1) {
            headerView.setTextColor(headerTxtColor);
        }
        float headerTxtSize = config.getHeaderTxtSize();
        // The size is applied in sp. A value of 0 or less keeps the current size.
        if (headerTxtSize > 0) {
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerTxtSize);
        }

        float imgRatio = config.getImgRatio();
        // A ratio of 0 or less leaves the image's existing size ratio as it is.
        if (imgRatio > 0) {
            promoImageView.setSizeRatio(imgRatio);
        }

        String imageUrl = config.getImageUrl();
        // GONE takes the image out of the layout entirely, so an empty URL leaves no blank space.
        if (StringUtils4.isEmpty(imageUrl)) {
            promoImageView.setVisibility(View.GONE);
        } else {
            promoImageView.setVisibility(View.VISIBLE);
            // The image is loaded with the shared 8dp corner radius through the image view's own
            // context.
            ImageRequestBuilder.with(promoImageView.getContext())
                    .url(imageUrl).circular(true)
                    .cornerRadius(IMAGE_CORNER_RADIUS).imageView(promoImageView).into();
        }
        titleView.setText(config.getTitle());
        messageView.setText(config.getMessage());
        subMessageView.setText(config.getSubMessage());
        final String ctaText = config.getCtaText();
        // The divider is shown only when there is CTA text, but the CTA text is set either way, so
        // an empty string just clears it.
        dividerView.setVisibility(!StringUtils4.isEmpty(ctaText) ? View.VISIBLE : View.GONE);
        ctaView.setText(ctaText);

        // Unlike the header colour, the background colour is applied without checking for a
        // sentinel value.
        setBackgroundColor(config.getBgColor());
    }

    @Override
    public void bind(ImageTextInfoConfig config, Object o) {
        bind(config);
    }

    @Override
    public void onClick(View v) {
        // The CTA is the only view registered with this handler, so every other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.tv_cta:
                if (listener != null) {
                    listener.onCtaClick(ctaView, this);
                }
                break;

            default:
                break;
        }
    }

    public void setListener(CtaClickListener listener) {
        this.listener = listener;
    }

    public interface CtaClickListener {
        /**
         * Receives the tapped CTA view and the whole card, so the caller can reach either one.
         */
        void onCtaClick(View ctaView, View parent);
    }

}
