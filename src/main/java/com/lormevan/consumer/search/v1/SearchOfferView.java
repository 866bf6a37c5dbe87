/*
 * Shows one coupon offer: a header image, title, description and an optional terms link that opens
 * a web page. bind either hides the view or fills it, and while filling it reports the coupon code
 * to the OfferViewListener. A tap on the terms link reports the code again as a secondary action
 * and then starts WebviewActivity. The listener has to be set before bind for the primary report
 * to happen.
 */
package com.lormevan.consumer.search.v1;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.CouponInfo;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import unnamed.OfferViewListener;
import unnamed.ImageRequestBuilder;
import unnamed.IconUtils;
import unnamed.LabelDrawable;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

public class SearchOfferView extends ConstraintLayout {

    public UrlImageView headerImage;
    public OyoTextView titleView;
    public OyoTextView descriptionView;
    public OyoTextView tncView;
    public View tncContainer;
    public OfferViewListener listener;

    public SearchOfferView(Context context) {
        this(context, null);
    }

    public SearchOfferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchOfferView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(
            R.layout.deal_search_header_v2, this, true);
        headerImage = findViewById(R.id.deal_header_image);
        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.description);
        tncView = findViewById(R.id.right_spannable_string);
        tncContainer = findViewById(R.id.right_spannable_string_container);

    }

    /**
     * Placeholder for the header image. It draws the glyph of the icon looked up by id 1021 as
     * text, 10dp tall, in the referral border colour.
     */
    private Drawable getDefaultDrawable(){
        LabelDrawable labelDrawable = new LabelDrawable();
        labelDrawable.setText(ResourceUtils.getIconString(IconUtils.getIcon(1021).iconId));
        labelDrawable.setTextSize(AppUtils.dpToPx(10.0F));
        labelDrawable.setTextColor(ResourceUtils.getColor(getContext(), R.color.referral_code_border_color));
        return labelDrawable;
    }

    /**
     * A null coupon or an empty title hides the whole view and stops. Otherwise the view is made
     * visible, which brings back a view hidden by an earlier bind.
     */
    public void bind(CouponInfo couponInfo) {

        if (couponInfo == null || StringUtils.isNullOrEmpty(couponInfo.title)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // The primary action fires on every bind that gets this far with a non-null code, not on a
        // tap.
        if (listener != null && couponInfo.code != null) {
            listener.onPrimaryAction(couponInfo.code);
        }

        ImageRequestBuilder.with(getContext())
            .url(couponInfo.iconUrl)
            .placeholder(getDefaultDrawable())
            .imageView(headerImage)
            .into();

        titleView.setText(couponInfo.title);
        descriptionView.setText(couponInfo.description);

        // The terms row appears only when tncUrl is non-empty. The click handler captures the
        // coupon of this bind, so each bind replaces the previous handler.
        if (!StringUtils.isNullOrEmpty(couponInfo.tncUrl)) {
            tncContainer.setVisibility(VISIBLE);
            tncView.setText(getContext().getString(R.string
                .read_tnc_short));
            tncView.setOnClickListener(v -> SearchOfferView.this
                .onTncClicked(couponInfo, v));
        } else {
            tncContainer.setVisibility(GONE);
        }
    }

    /**
     * Reports the code first, then opens WebviewActivity with the terms URL in the "url" extra,
     * started from this view's context.
     */
    private void onTncClicked(CouponInfo couponInfo, View v) {
        if (listener != null && couponInfo.code != null) {
            listener.onSecondaryAction(couponInfo.code);
        }
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("url", couponInfo.tncUrl);
        getContext().startActivity(intent);
    }

    public void setListener(OfferViewListener listener) {
        this.listener = listener;
    }

}
