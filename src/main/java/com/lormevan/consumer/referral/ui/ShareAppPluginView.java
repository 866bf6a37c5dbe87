/*
 * Displays one app that can be used for sharing: a name above either a URL-loaded image or an icon
 * given as a string. Only one of the two icon views is visible at a time, and setTint colors both
 * of them.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;

/**
 * A view to show an application that can be used to
 * share a string.
 */
public class ShareAppPluginView extends OyoLinearLayout {

    //UI
    public OyoTextView appNameView;
    public UrlImageView appIconView;
    public SimpleIconView appStringIconView;

    public ShareAppPluginView(Context context) {
        super(context);
        initView();
    }

    public ShareAppPluginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        final Context context = getContext();

        // The merge layout's children are inflated directly into this layout, which is why the
        // child views can be found by id right afterwards.
        LayoutInflater.from(context).inflate(R.layout.plugin_app_info_merge, this, true);
        setGravity(Gravity.CENTER);

        appNameView = findViewById(R.id.app_name);
        appIconView = findViewById(R.id.app_icon);
        appStringIconView = findViewById(R.id.app_string_icon);

        AppUtils2.setViewBackground(this,
                ResourceUtils.getDrawable(context, R.drawable.bg_gray_ripple));
    }

    public void setAppWithIcon(String name, Drawable icon, String imageUrl) {
        appNameView.setText(name);
        // The local drawable is the placeholder while the image at imageUrl loads.
        ImageRequestBuilder.with(getContext())
                .placeholder(icon)
                .url(imageUrl)
                .imageView(appIconView)
                .into();
        // Switching modes hides the other icon view, so a view that is reused never shows both
        // icons.
        appStringIconView.setVisibility(GONE);
        appIconView.setVisibility(VISIBLE);
    }

    public void setAppWithStringIcon(String name, String iconText) {
        appNameView.setText(name);
        appStringIconView.setIcon(iconText);
        appStringIconView.setVisibility(VISIBLE);
        appIconView.setVisibility(GONE);
    }

    /**
     * Tints both icon views, so the color still applies if the mode is switched later.
     */
    public void setTint(int colorRes) {
        appIconView.setColorFilter(ResourceUtils.getColor(colorRes));
        appStringIconView.setIconColor(ResourceUtils.getColor(colorRes));
    }
}
