/*
 * Renders one product launch card with a main image, a title shown as text or as an image, a
 * description and a badge. bind chooses among three layouts based on which of title, title URL and
 * description are present. It records the choices in flags and applies all visibilities at the
 * end. It then passes the tag image URL and the tag to ProductLaunchBadgeView.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesItem;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import unnamed.ImageRequestBuilder;
import unnamed.StringUtils;

public class ProductItemView extends CardView {

    public UrlImageView image;
    public OyoTextView description;
    public UrlImageView titleImage;
    public OyoTextView titleText;
    public ProductLaunchBadgeView badgeView;
    public RequestListener<Drawable> imageLoadListener;

    public ProductItemView(Context context) {
        this(context, null);
    }

    public ProductItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.product_launches_item_view, this, true);
        // Sets no elevation and a 4 dp corner radius, both converted to pixels.
        setCardElevation(AppUtils.dpToPx(0));
        setRadius(AppUtils.dpToPx(4));

        image = findViewById(R.id.iv_pliv_image);
        description = findViewById(R.id.tv_pliv_description);
        titleImage = findViewById(R.id.iv_pliv_titleimage);
        titleText = findViewById(R.id.tv_pliv_titletext);
        badgeView = findViewById(R.id.bv_pliv_badge);
    }

    public void bind(ProductLaunchesItem item) {
        // A null item returns before anything changes, so the card keeps its previous content.
        if(item == null) {
            return;
        }
        final String title = item.getTitle();
        final String desc = item.getDescription();
        final String imageUrl = item.getImageUrl();
        final String tagImageUrl = item.getTagImageUrl();
        final String titleUrl = item.getTitleUrl();
        final ProductLaunchesItem.Tag tag = item.getTag();


        boolean showTitleImage = false;
        // Left unassigned here; every branch below assigns it exactly once, which the final
        // modifier makes the compiler check.
        final boolean showTitleText ;
        boolean showDescriptionText = false;

        // Case one: a title or title URL together with a description. Text wins over the title
        // image, so when both title and titleUrl are set, only the text is shown, limited to one
        // line.
        if((!StringUtils.isEmpty(title) || !StringUtils.isEmpty(titleUrl))
                && !StringUtils.isEmpty(desc)) {
            if (!StringUtils.isEmpty(title)) {
                showTitleText = true;
                titleText.setMaxLines(1);
                titleText.setText(title);
            } else {
                ImageRequestBuilder.with(getContext())
                        .url(titleUrl)
                        .imageView(titleImage)
                        .into();
                showTitleText = false;
                showTitleImage = true;
            }
            showDescriptionText = true;
            description.setText(desc);
            description.setMinHeight(0);
        } else if (StringUtils.isEmpty(title) && StringUtils.isEmpty(titleUrl)
                && !StringUtils.isEmpty(desc)) {
            showDescriptionText = true;
            showTitleText = false;
            description.setText(desc);
            description.setMinHeight(AppUtils.dpToPx(100));
        } else {
            if (!StringUtils.isEmpty(title)) {
                showTitleText = true;
                titleText.setText(title);
                titleText.setMaxLines(3);
            } else {
                showTitleText = false;
            }
        }

        // The main image request is made in every case, even when the URL is empty.
        ImageRequestBuilder.with(getContext())
                .url(imageUrl)
                .imageView(image)
                .listener(imageLoadListener)
                .placeholderRes(R.drawable.ic_background_home)
                .into();
        // A view whose flag is false is hidden but keeps its old text or image.
        titleText.setVisibility(showTitleText ? VISIBLE : GONE);
        titleImage.setVisibility(showTitleImage ? VISIBLE : GONE);
        description.setVisibility(showDescriptionText ? VISIBLE : GONE);
        badgeView.bind(tagImageUrl, tag);
    }

    public void setImageLoadListener(RequestListener<Drawable> imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }
}
