/*
 * Centered horizontal call-to-action row with a label and two icon slots, a font icon in
 * SimpleIconView and a remote image in UrlImageView. setViewData hides the row for a null cta, and
 * otherwise sets the label, colours it from the cta's text colour with white as the fallback, and
 * lets loadIcon pick the icon slot.
 */
package com.lormevan.consumer.shakeandwin.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.model.IconLabelCta;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class ShakeWinDialogCtaView extends OyoLinearLayout {

    public OyoTextView labelView;
    public SimpleIconView simpleIcon;
    public UrlImageView iconImage;

    public ShakeWinDialogCtaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeWinDialogCtaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        LayoutInflater.from(getContext()).inflate(R.layout.shake_win_dialog_cta, this, true);

        simpleIcon = findViewById(R.id.siv_icon);
        iconImage = findViewById(R.id.uiv_url_icon);
        labelView = findViewById(R.id.tv_cta_label);
    }

    public final void loadIcon(String url, String iconCode) {
        // A URL takes priority over an icon code, and when both are empty both slots are hidden.
        // Each branch sets only the slot it uses, so the other slot keeps whatever visibility an
        // earlier call left on it.
        if (StringUtils4.isEmpty(iconCode) && StringUtils4.isEmpty(url)) {
            iconImage.setVisibility(GONE);
            simpleIcon.setVisibility(GONE);
        } else if (!StringUtils4.isEmpty(url)) {
            // Remote icons skip the image cache, so each bind fetches the image again.
            ImageRequestBuilder.with(getContext())
                    .url(url)
                    .skipCache(true)
                    .imageView(iconImage)
                    .into();
            iconImage.setVisibility(VISIBLE);
        } else {
            if (StringUtils4.isEmpty(iconCode)) {
                iconCode = "";
            }
            simpleIcon.setIcon(iconCode);
            simpleIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * The font icon gets the float size, and the image view gets the same value truncated to int
     * as both width and height. For example, 24.7 gives a 24 by 24 image.
     */
    public void setIconSize(float iconSizeInDp) {
        simpleIcon.setIconSize(iconSizeInDp);
        int iconSizeInPx = (int) iconSizeInDp;
        iconImage.setLayoutParams(new LinearLayoutCompat.LayoutParams(iconSizeInPx, iconSizeInPx));
    }

    public void setViewData(IconLabelCta cta) {
        if (cta == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        labelView.setText(cta.getLabel());
        // R.color.white is the default handed to parseColorOrDefault when the cta's colour is
        // missing or cannot be parsed.
        labelView.setTextColor(AppUtils2.parseColorOrDefault(cta.getTextColor(), ResourceUtils.getColor(R.color.white)));
        loadIcon(cta.getIcLink(), cta.getIcCode());
    }
}
