/*
 * A wallet card that shows a name, balance, currency symbol, icon, logo and background, plus a
 * progress bar that starts hidden. initViews inflates the layout and gives the card the cash-style
 * background before any setter is called. setType then restyles the whole card for one of two
 * wallet types, and onRtlPropertiesChanged mirrors the background for right-to-left layouts. Most
 * other setters write plain text or visibility to one child view.
 */
package com.lormevan.consumer.oyocash.view;

import unnamed.FontManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;
import unnamed.AppUtils2;

public class OyoWalletCardView extends OyoConstraintLayout {
    public Context context;
    public OyoTextView nameView, balanceView, currencyView;
    public OyoLinearLayout amountContainer;
    public ImageView logoView;
    public UrlImageView backgroundView;
    public UrlImageView iconView;
    public ProgressBar progressBar;

    public OyoWalletCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OyoWalletCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        context = getContext();
        LayoutInflater.from(context).inflate(R.layout.view_oyowalletcard, this,
                true);
        nameView = (OyoTextView)
                findViewById(R.id.tv_oyowalletcard_name);
        iconView = (UrlImageView) findViewById(R.id.iv_oyowalletcard_icon);
        balanceView = (OyoTextView)
                findViewById(R.id.tv_oyowalletcard_balance);
        currencyView = (OyoTextView) findViewById(R.id.tv_oyowalletcard_currency);
        logoView = (ImageView) findViewById(R.id.iv_oyowalletcard_oyologo);
        amountContainer = findViewById(R.id.amount_container);
        backgroundView = findViewById(R.id.iv_oyowalletcard_bg);
        // Without this default, the card would have no background until setType is called, or
        // ever, if the type is not recognised.
        ImageRequestBuilder.with(getContext())
                .fallbackRes(R.drawable.bg_oyowalletcard_cash)
                .imageView(backgroundView)
                .cornerRadius(AppUtils2.dpToPx(10))
                .into();


        nameView.setTypeface(FontManager.boldTypeface);
        balanceView.setTypeface(FontManager.boldTypeface);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_wallet);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        // Mirror the card background for right-to-left layouts
        int rotationValue = 0;
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // On SDK 17 or lower the rotation stays 0, so the background is not mirrored there.
            if (Build.VERSION.SDK_INT > 17) {
                rotationValue = 180;
            }
        }

        // Always set, even to 0, so a background mirrored earlier is turned back when the
        // direction returns to left-to-right.
        backgroundView.setRotationY(rotationValue);

        super.onRtlPropertiesChanged(layoutDirection);
    }

    public void setBalance(String balance) {
        balanceView.setText(balance);
    }

    public void setCurrencySymbol(String symbol) {
        currencyView.setText(symbol);
    }

    public void setIconUrl(String url) {
        // An empty URL returns early and leaves whatever icon is already showing.
        if (AppUtils2.isStringEmpty(url)) {
            return;
        }
        ImageRequestBuilder.with(context)
                .url(url)
                .imageView(iconView)
                .into();
    }

    public void setProgressBar(boolean visible) {
        if (visible)
            progressBar.setVisibility(VISIBLE);
        else progressBar.setVisibility(GONE);
    }

    public void setType(String name) {
        // "oyo_money" gives the card dark text and a dark logo tint at 54% opacity over a lighter
        // background at 70% alpha. Any name other than the two handled here changes nothing.
        if ("oyo_money".equals(name)) {
            nameView.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_54));
            // MULTIPLY blends the chosen colour with the logo's own pixels instead of replacing
            // them.
            logoView.setColorFilter(ResourceUtils.getColor(context, R.color.black_with_opacity_54),
                    PorterDuff.Mode.MULTIPLY);
            ImageRequestBuilder.with(getContext())
                    .fallbackRes(R.drawable.bg_oyowalletcard)
                    .imageView(backgroundView)
                    .cornerRadius(AppUtils2.dpToPx(10))
                    .into();
            // Each branch sets alpha itself, so switching from "oyo_money" to "oyo_cash" restores
            // full opacity.
            backgroundView.setAlpha(0.7f);
            amountContainer.getViewDecoration().setBackgroundColor(ResourceUtils.
                    getColor(R.color.white));

        } else if ("oyo_cash".equals(name)) {
            // "oyo_cash" uses white text and a white logo tint over the fully opaque cash
            // background.
            nameView.setTextColor(ResourceUtils.getColor(R.color.white));
            logoView.setColorFilter(ResourceUtils.getColor(context, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            ImageRequestBuilder.with(getContext())
                    .fallbackRes(R.drawable.bg_oyowalletcard_cash)
                    .imageView(backgroundView)
                    .cornerRadius(AppUtils2.dpToPx(10))
                    .into();
            backgroundView.setAlpha(1.0f);
            amountContainer.getViewDecoration().setBackgroundColor(ResourceUtils.
                    getColor(R.color.white_with_opacity_87));
        }
    }

    public void setWalletName(String name) {
        nameView.setText(name);
    }

    public void setShowFullUsage(boolean b) {
    }
}
