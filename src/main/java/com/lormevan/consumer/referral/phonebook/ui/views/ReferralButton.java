/*
 * Shows one share-target button: a label plus either a remote image or a built-in icon, inside a
 * container that reports taps. The constructor inflates the layout and looks up its child views.
 * setData fills those views from an AppConfig and attaches the click handler, and setListener
 * supplies the receiver. A null config hides the button, and taps with no listener set are
 * dropped.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageRequestBuilder;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringUtils4;
import unnamed.AppUtils2;

public final class ReferralButton extends OyoLinearLayout {

    public View root;
    public LinearLayout shareContainer;
    public OyoTextView iconText;
    public UrlImageView iconImage;
    public SimpleIconView icon;
    /**
     * Stored by setData; the click handler uses the config it captured from setData rather than
     * this field.
     */
    public AppConfig appConfig;
    public ClickListener listener;

    // Default-argument constructor: mask bit 2 drops attrs, mask bit 4 uses defStyle 1.
    public ReferralButton(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 1 : defStyle);
    }

    public ReferralButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        root = LayoutInflater.from(context).inflate(R.layout.referral_text_button, this, true);
        shareContainer = root.findViewById(R.id.share_container);
        iconText = root.findViewById(R.id.icon_text);
        iconImage = root.findViewById(R.id.icon_image);
        icon = root.findViewById(R.id.icon);

        setLayoutParams(new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    public ReferralButton(Context context, AttributeSet attrs) {
        // The two-argument form uses defStyle 1, the same value as the default-argument
        // constructor.
        this(context, attrs, 1);
    }

    public final ClickListener getListener() {
        return listener;
    }

    public final void setListener(ClickListener clickListener) {
        listener = clickListener;
    }

    public final void setData(final AppConfig appData) {
        if (appData == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        appConfig = appData;
        iconText.setText(appData.getAppName());
        int iColor = AppUtils2.parseColorOrNegative(appData.getLabelColor());
        // -1 is treated as a failed parse, so the layout's default text color is kept.
        if (iColor != -1) {
            iconText.setTextColor(iColor);
        }
        CharSequence iconLink = appData.getIconLink();
        // A missing or empty link falls back to an icon resolved from the parsed icon id.
        if (iconLink == null || iconLink.length() == 0) {
            iconImage.setVisibility(GONE);
            OyoIcon icon = IconUtils.getIcon(StringUtils4.parseToInt(appData.getIconId()));
            // Kotlin intrinsic that throws if getIcon returned null.
            Intrinsics.checkNotNullExpressionValue(icon, "getIcon(StringUtil.parseToInt(appData?.iconId))");
            // The icon is shown only when it is a real icon with a non-zero id; otherwise the icon
            // view keeps its earlier visibility.
            if (icon.isIcon && icon.iconId != 0) {
                this.icon.setVisibility(VISIBLE);
                this.icon.setIcon(icon);
            }
        } else {
            this.icon.setVisibility(GONE);
            iconImage.setVisibility(VISIBLE);
            // Loads the medium-size form of the link and shows the app's own icon until it
            // arrives.
            ImageRequestBuilder.with(getContext())
                    .url(UrlImageView.toMediumUrl(appData.getIconLink()))
                    .placeholder(appData.getAppIcon())
                    .imageView(iconImage)
                    .into();
        }
        // Set again on each setData call, so a tap reports the config from the latest call.
        shareContainer.setOnClickListener(e -> onButtonClicked(ReferralButton.this, appData, e));
    }

    public static final void onButtonClicked(ReferralButton this$0, AppConfig appConfig, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ClickListener listener = this$0.getListener();
        if (listener == null) {
            // With no listener the tap is ignored.
            return;
        }
        listener.onClick(appConfig);
    }


    /**
     * Receives the config of the tapped button.
     */
    public interface ClickListener {
        void onClick(AppConfig appData);
    }
}
