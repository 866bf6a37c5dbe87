/*
 * Renders a share-apps widget. setData copies up to four configs from ShareAppsWidget: the first
 * drives the large referral button and the social message, and the second to fourth fill the three
 * plugin views. The widget's separate more-app config drives the "more" button. Clicks map each
 * tapped view back to the config it was bound with, so the binding and click mappings must stay
 * aligned. setData has to run before any click, because the "more" case reads widgetData.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.ShareAppsWidget;
import unnamed.StringUtils4;

public class ShareAppWidgetView extends OyoLinearLayout {


    public ShareAppWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * These hold list positions 0 to 3, which bind, in order, to the referral button and to
     * shareApp1, shareApp2 and shareApp3.
     */
    public ShareAppsWidgetsConfig firstConfig;
    public ShareAppsWidgetsConfig secondConfig;
    public ShareAppsWidgetsConfig thirdConfig;
    public ShareAppsWidgetsConfig moreConfig;

    //UI
    public OyoLinearLayout referralButton;
    public UrlImageView referralButtonImage;
    public IconTextView inviteContactsButton;
    public ShareAppPluginView shareApp1View;
    public ShareAppPluginView shareApp2View;
    public ShareAppPluginView shareApp3View;
    public IconTextView shareAppMoreView;
    public OyoTextView socialMessageView;

    public ShareAppClickListener clickListener;
    public ShareAppsWidget widgetData;

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.invitenearn_shareapps_view, this, true);
        referralButton = findViewById(R.id.referral_button);
        referralButtonImage = findViewById(R.id.im_referral_button);
        inviteContactsButton = findViewById(R.id.btn_referral_invite_contacts);
        // Inflated without being attached; bindSocialMessage inserts it at a child index chosen
        // from the config.
        socialMessageView = (OyoTextView) LayoutInflater.from(getContext()).inflate(R.layout.social_share_message, this, false);
        socialMessageView.setTypeface(FontManager.regularTypeface);

        shareApp1View = findViewById(R.id.shareApp1);
        shareApp2View = findViewById(R.id.shareApp2);
        shareApp3View = findViewById(R.id.shareApp3);
        shareAppMoreView = findViewById(R.id.shareAppMore);

        referralButton.setOnClickListener(onShareClickListener);
        shareApp1View.setOnClickListener(onShareClickListener);
        shareApp2View.setOnClickListener(onShareClickListener);
        shareApp3View.setOnClickListener(onShareClickListener);
        shareAppMoreView.setOnClickListener(onShareClickListener);
        referralButton.setGravity(Gravity.CENTER);
    }

    public View.OnClickListener onShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored until setOnShareAppViewsClickListener supplies a listener.
            if (clickListener == null) return;

            switch (v.getId()) {
                case R.id.referral_button:
                    clickListener.onAppSelected(firstConfig);
                    break;

                case R.id.shareApp1:
                    clickListener.onAppSelected(secondConfig);
                    break;

                case R.id.shareApp2:
                    clickListener.onAppSelected(thirdConfig);
                    break;

                case R.id.shareApp3:
                    clickListener.onAppSelected(moreConfig);
                    break;

                case R.id.shareAppMore:
                    clickListener.onAppSelected(widgetData.getMoreAppConfig());

                default:
                    break;
            }
        }
    };

    /**
     * The configs are cleared first, so a shorter list leaves the later slots null and hides their
     * views; for example, two items set the first and second configs, and shareApp2View and
     * shareApp3View are hidden. Items past the fourth are ignored.
     */
    public void setData(ShareAppsWidget data) {

        clearConfigs();
        this.widgetData = data;
        List<ShareAppsWidgetsConfig> list = data.getShareApps();

        // A null or empty list hides the whole widget and skips every bind, so the bind methods
        // can assume firstConfig is set.
        if (AppUtils2.isNullOrEmptyCollection(list)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        for (int i=0; i<list.size(); i++) {
            ShareAppsWidgetsConfig item = list.get(i);
            if (i == 0) {
                firstConfig = item;

            } else if (i == 1) {
                secondConfig = item;

            } else if (i == 2) {
                thirdConfig = item;

            } else if (i == 3) {
                moreConfig = item;

            }
        }

        bindReferralButton();
        bindShareApp(shareApp1View, secondConfig);
        bindShareApp(shareApp2View, thirdConfig);
        bindShareApp(shareApp3View, moreConfig);
        bindMoreButton();
        bindSocialMessage();
    }

    public void setOnShareAppViewsClickListener(ShareAppClickListener listener) {
        clickListener = listener;
    }

    public final void clearConfigs() {
        widgetData = null;
        firstConfig = null;
        secondConfig = null;
        thirdConfig = null;
        moreConfig = null;
    }

    public final void bindMoreButton() {
        // When there is no more-app config, the button is hidden.
        ShareAppsWidgetsConfig moreButtonConfig = widgetData.getMoreAppConfig();

        if (moreButtonConfig != null) {
            shareAppMoreView.setVisibility(VISIBLE);
            shareAppMoreView.setText(moreButtonConfig.getLabel());
        } else {
            shareAppMoreView.setVisibility(GONE);
        }
    }

    public final void bindSocialMessage() {
        String message = firstConfig.getDisplayText();
        String positioning = firstConfig.getDisplayTextGravity();
        // The message view is removed before it is re-added, so repeated setData calls never
        // attach it twice; an empty message leaves it out.
        removeView(socialMessageView);
        if (StringUtils4.isEmpty(message)) return;

        // A missing position defaults to "bottom"; values other than top, middle or bottom leave
        // the message unattached.
        if (StringUtils4.isEmpty(positioning)) positioning = "bottom";

        socialMessageView.setText(message);
        // The positions are child indexes among this layout's children, inserting the message at
        // 1, 2 or 4.
        switch (positioning) {
            case "top":
                addView(socialMessageView, 1);
                break;

            case "middle":
                addView(socialMessageView, 2);
                break;

            case "bottom":
                addView(socialMessageView, 4);
                break;
        }
    }

    public final void bindReferralButton() {
        String backgroundColor = firstConfig.getBgColor();
        String text = firstConfig.getLabel();
        String textColor = firstConfig.getLabelColor();
        String icon = firstConfig.getIconLinkUrl();

        // Colors go through Color.parseColor, which accepts forms such as #RRGGBB; when a color is
        // empty, the layout's default is kept.
        if (!StringUtils4.isEmpty(backgroundColor)) {
            referralButton.setSheetColor(Color.parseColor(backgroundColor));
        }

        // A null label becomes an empty string, so the button never keeps stale text from an
        // earlier bind.
        text = StringUtils4.isEmpty(text) ? "" : text;
        inviteContactsButton.setText(text);

        if (!StringUtils4.isEmpty(textColor)) {
            inviteContactsButton.setTextColor(Color.parseColor(textColor));
        }

        // A non-null icon URL is loaded at medium size, with the config's app icon as the
        // placeholder; a null URL hides the image.
        if (icon != null) {
            referralButtonImage.setVisibility(VISIBLE);
            ImageRequestBuilder.with(getContext())
                    .url(UrlImageView.toMediumUrl(icon))
                    .placeholder(firstConfig.getAppIcon())
                    .imageView(referralButtonImage)
                    .into();
        } else {
            referralButtonImage.setVisibility(GONE);
        }

    }

    public final void bindShareApp(ShareAppPluginView view, ShareAppsWidgetsConfig config) {
        if (config == null) {
            view.setVisibility(GONE);
            return;
        }

        view.setVisibility(VISIBLE);
        String linkUrl = config.getIconLinkUrl();
        // Contact entries are tinted dark, and all other apps get a transparent tint, which clears
        // any tint left from an earlier bind.
        if ("contact".equalsIgnoreCase(config.getAppId())) {
            view.setTint(R.color.black_alpha_80);
        } else {
            view.setTint(R.color.transparent);
        }
        view.setAppWithIcon(config.getAppName(), config.getAppIcon(), linkUrl);
    }

    public interface ShareAppClickListener {
        void onAppSelected(ShareAppsWidgetsConfig config);
    }
}
