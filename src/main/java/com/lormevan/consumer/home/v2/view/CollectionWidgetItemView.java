/*
 * One card of a collection strip: a background image loaded by URL, with a title over it.
 * initViews inflates the layout and gives the title a black-to-transparent gradient rising from
 * the bottom. bind sets the text and starts the image request, passing along any listener set
 * beforehand.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.ImageClickToActionModel;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.ImageRequestBuilder;

public class CollectionWidgetItemView extends OyoConstraintLayout {

    public UrlImageView backgroundImage;
    public OyoTextView textView;
    /**
     * Read when bind runs, so it must be set before bind to observe that load. It is handed to the
     * request unchanged, even when null.
     */
    public RequestListener<Drawable> imageLoadListener;

    public CollectionWidgetItemView(Context context) {
        this(context, null);
    }

    public CollectionWidgetItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionWidgetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_collection_widget_item, this, true);
        backgroundImage = findViewById(R.id.iv_cwiv_background);
        textView = findViewById(R.id.tv_cwiv_text);
        // Black at the bottom fades upward to transparent. The last argument is 4 dp converted to
        // pixels.
        GradientDrawable gradientDrawable = DrawableUtils.createGradientDrawable(
                new int[]{Color.BLACK, Color.TRANSPARENT},
                GradientDrawable.Orientation.BOTTOM_TOP,
                AppUtils2.dpToPx(4));
        textView.setBackground(gradientDrawable);
    }

    public void setImageLoadListener(RequestListener<Drawable> imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    public final void bind(String title, String imageUrl) {
        textView.setText(title);
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.create(getContext());
        requestBuilder.setUrl(imageUrl);
        requestBuilder.setImageView(backgroundImage);
        requestBuilder.setListener(imageLoadListener);
        // Each load shows the placeholder drawable until the image arrives, and reports its
        // outcome to imageLoadListener.
        requestBuilder.setCircleCrop(false);
        requestBuilder.setPlaceholderRes(R.drawable.ic_background_home);
        requestBuilder.cornerRadius(AppUtils2.dpToPx(4));
        requestBuilder.load();
    }

    /**
     * A convenience overload that takes the title and image URL from the model.
     */
    public void bind(ImageClickToActionModel itemModel) {
        bind(itemModel.getTitle(), itemModel.getImageUrl());
    }
}
