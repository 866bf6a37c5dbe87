/*
 * A white rounded card showing a title, a subtitle and an icon or remote image. initView inflates
 * the layout, caches the child views, paints the inner container with a rounded white drawable and
 * gives the card 1dp of elevation. setCornerRadius repaints that drawable with the new radius.
 * setData fills the texts and chooses which image source to load.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowidget.model.IconTitleSubtitleViewConfig;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class IconTitleSubtitleView extends CardView {

    public Context           context;
    public ConstraintLayout  container;
    public OyoTextView       titleView;
    public OyoTextView       subtitleView;
    public UrlImageView      iconImage;
    /**
     * The default radius is 5dp in pixels. This initializer runs after the superclass constructor
     * returns but before initView, so updateBackground already sees this value.
     */
    public int               cornerRadius = AppUtils2.dpToPx(5.0f);

    public IconTitleSubtitleView(Context context) {
        this(context, null);
    }

    public IconTitleSubtitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTitleSubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.icon_title_subtitle_view, this, true);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        iconImage = findViewById(R.id.icon_image);
        container = findViewById(R.id.container);

        updateBackground();
        setCardElevation(AppUtils2.dpToPx(1.0f));
    }

    /**
     * The rounded drawable is applied to the inner container rather than the card itself, and it
     * is rebuilt from scratch on each call.
     */
    public final void updateBackground() {
        AppUtils2.setViewBackground(container,
                DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.white), cornerRadius)
        );
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateBackground();
    }

    public void setData(IconTitleSubtitleViewConfig config) {
        titleView.setText(config.getTitle());
        AppUtils2.setTextOrHide(subtitleView, config.getSubtitle());

        int iconCode = config.getIconCode();
        String imageUrl = config.getImageUrl();
        // A non-zero icon code takes priority and is loaded as a fallback resource with no URL. A
        // URL is used only when the code is 0. When the code is 0 and the URL is empty, iconImage
        // is not touched and keeps whatever it showed before.
        if (iconCode != 0) {
            ImageRequestBuilder.with(getContext())
                    .fallbackRes(iconCode)
                    .imageView(iconImage)
                    .into();
        } else if (!StringUtils4.isEmpty(imageUrl)) {
            ImageRequestBuilder.with(getContext())
                    .url(imageUrl)
                    .imageView(iconImage)
                    .into();
        }
    }
}
