/*
 * Shows a product launch badge either as an image or as coloured text. bind prefers the image URL
 * and falls back to the tag's text only when that URL is empty. The text is coloured from the
 * tag's text colour and background colour strings. A missing colour is logged as an exception
 * through Logger2, and an unparseable text colour is replaced and reported as an analytics event.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesItem;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.ImageRequestBuilder;
import unnamed.Logger2;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.TrackedJsonObject;

public class ProductLaunchBadgeView extends OyoFrameLayout {

    public UrlImageView image;
    public TextView text;

    /**
     * Both constructors take an AttributeSet, so this view is built from a layout.
     */
    public ProductLaunchBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductLaunchBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.product_launch_badge_view, this, true);
        image = findViewById(R.id.iv_plbv_image);
        text = findViewById(R.id.tv_plbv_text);
    }

    public void bind(String imageUrl, ProductLaunchesItem.Tag tag) {
        boolean showImage = false;
        boolean showText = false;
        // The image URL takes precedence, and the tag is ignored even if it carries text.
        if (!StringUtils.isEmpty(imageUrl)) {
            showImage = true;
            ImageRequestBuilder.with(getContext())
                    .url(imageUrl)
                    .imageView(image)
                    .into();
        } else if (tag != null && !StringUtils.isEmpty(tag.getText())) {
            showText = true;
            // 2 dp in pixels, used only for the text background.
            int cornerRadius = AppUtils.dpToPx(2);
            text.setText(tag.getText());
            if (!StringUtils.isEmpty(tag.getTextColor())) {
                int textColor = AppUtils2.parseColorOrDefault(tag.getTextColor(), -11);
                // -11 marks a color string that could not be parsed
                if (textColor == -11) {
                    // Falls back to the bg_color resource, then records the widget type, the text
                    // and the bad colour string in an analytics event.
                    textColor = ResourceUtils.getColor(R.color.bg_color);

                    TrackedJsonObject data = new TrackedJsonObject();
                    data.put("widget_type", "product_launch");
                    data.put("text", tag.getText());
                    data.put("color", tag.getTextColor());
                    Analytics.getInstance().track(
                            "Invalid color code received on homepage", data);
                }
                text.setTextColor(textColor);
            } else {
                Logger2.INSTANCE.logException(new NullPointerException(
                        "Product launch Text Color Null for " + tag.getText()));
            }
            if (!StringUtils.isEmpty(tag.getBgColor())) {

                // A background colour that cannot be parsed gives a transparent background.
                Drawable bgDrawable = DrawableUtils.createRoundedDrawable(ResourceUtils.parseColor(tag.getBgColor()), cornerRadius);
                AppUtils.setViewBackground(text, bgDrawable);
            } else {
                Logger2.INSTANCE.logException(new NullPointerException(
                        "Product launch BG Color Null for " + tag.getText()));
            }
        }
        // With neither an image URL nor tag text, both views are hidden.
        text.setVisibility(showText ? VISIBLE : GONE);
        image.setVisibility(showImage ? VISIBLE : GONE);
    }
}
