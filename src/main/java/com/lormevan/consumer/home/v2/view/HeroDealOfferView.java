/*
 * A rounded card that shows one hero deal image. The width constructor fixes the image size to
 * that width and the hero banner height. loadImage fetches the item's image with a placeholder and
 * the listener set through setImageLoadListener, so that setter must run before loadImage for its
 * listener to be used.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.HeroDealItem;
import com.lormevan.consumer.ui.view.CardView;

import unnamed.AppUtils2;
import androidx.databinding.DataBindingUtil;
import unnamed.ViewHeroDealOfferBinding;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;

public class HeroDealOfferView extends CardView {
    public ViewHeroDealOfferBinding binding;
    public RequestListener<Drawable> imageLoadListener;


    public HeroDealOfferView(Context context, Float width) {
        // The width, if given, is applied only after the three-argument constructor has inflated
        // the binding, which setWidth needs.
        this(context, null, 0);
        if (width != null) {
            setWidth(width.intValue());
        }
    }

    public HeroDealOfferView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void setWidth(int width) {
        int height = (int) ResourceUtils.getDimension(R.dimen.hero_banner_iv_height);
        // The root wraps its content, so the card takes the image's fixed size.
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        binding.image.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_hero_deal_offer,
                HeroDealOfferView.this,
                true
        );

        // A flat card with 4dp corners and compat padding turned on.
        setCardElevation(AppUtils2.dpToPx(0.0f));
        setRadius(AppUtils2.dpToPx(4.0f));
        setUseCompatPadding(true);
    }

    public void loadImage(HeroDealItem item) {
        // A null item leaves the image as it was.
        if (item == null) {
            return;
        }
        ImageRequestBuilder.with(getContext())
                .url(item.getImageUrl())
                .imageView(binding.image)
                .preload(true)
                .listener(imageLoadListener)
                .placeholderRes(R.drawable.ic_background_home)
                .into();
    }

    public void setImageLoadListener(RequestListener<Drawable> imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }
}
