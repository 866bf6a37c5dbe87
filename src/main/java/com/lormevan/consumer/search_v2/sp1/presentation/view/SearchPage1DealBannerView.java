/*
 * Custom view that renders a deal banner from a SearchPage1DealBannerConfig: a background image,
 * two top icons, body texts and two bottom CTAs. The view starts hidden, and bind shows it only
 * when the config carries data. The CTA and icon helpers then show their views, or hide them when
 * their part of the data is null. Every tap reaches the optional Callback2 through onCtaAction,
 * with the current tracking id and a CtaInfo that differs by source. The body's deal text is bound
 * but stays invisible until a caller uses setBodyVisible and setBodyAlpha.
 */
package com.lormevan.consumer.search_v2.sp1.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.sp1.data.model.CtaInfo;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealBannerBody;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealBannerConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealBannerCta;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealBannerData;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IconUtils;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.SearchPage1Logger;
import unnamed.SearchWidgetHelper;
import unnamed.Sp1DealBannerBinding;
import unnamed.StringUtils4;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class SearchPage1DealBannerView extends OyoConstraintLayout implements BindableView<SearchPage1DealBannerConfig> {

    public static final Companion Companion = new Companion(null);
    public final Sp1DealBannerBinding binding;
    public boolean initialized;
    public String trackedPageName;
    /**
     * Read when a tap happens, so clicks report the id from the most recent bind.
     */
    public String trackingId;
    public Callback2 callback;
    public SearchPage1Logger logger;

    /**
     * Starts hidden; only a bind whose config has data makes it visible.
     */
    public SearchPage1DealBannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Sp1DealBannerBinding inflatedBinding = Sp1DealBannerBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflatedBinding;
        this.initialized = true;
        initLayout();
        hideView();
    }

    public SearchPage1DealBannerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public void bind(SearchPage1DealBannerConfig searchPage1DealBannerConfig) {
        String pageName;
        this.trackingId = (searchPage1DealBannerConfig == null ? null : searchPage1DealBannerConfig.getType()) + "_"
                + String.valueOf(searchPage1DealBannerConfig == null ? null : Integer.valueOf(searchPage1DealBannerConfig.getId()));
        if (searchPage1DealBannerConfig == null) {
            pageName = null;
        } else {
            pageName = searchPage1DealBannerConfig.getPageName();
        }

        String pageNameToTrack = null;
        // Only this exact page name is forwarded to the logger; any other value, including a
        // differently cased one, becomes null.
        if (Intrinsics.areEqual("Search Page 1", pageName)) {
            pageNameToTrack = "Search Page 1";
        }

        this.trackedPageName = pageNameToTrack;
        if (searchPage1DealBannerConfig != null) {
            SearchPage1DealBannerData data = searchPage1DealBannerConfig.getData();
            if (data != null) {
                // The banner is shown before its parts are bound, and each part then sets its own
                // visibility.
                setView(true);
                loadBackgroundImage(data.getBgImageUrl());
                bindIconLeft(data.getTopLeftCta());
                bindIconRight(data.getTopRightCta());
                bindBody(data.getBody());
                bindLeftCta(data.getBottomLeftCta());
                bindRightCta(data.getBottomRightCta());

                SearchPage1Logger searchPage1Logger = getLogger();
                if (searchPage1Logger != null) {
                    searchPage1Logger.trackWidgetViewed(this.trackedPageName, searchPage1DealBannerConfig.getId(), searchPage1DealBannerConfig.getTitle(), searchPage1DealBannerConfig.getPosition());
                }
            }
        }
    }

    @Override
    public void bindWithPayload(SearchPage1DealBannerConfig data, Object args) {
        bind(data);
    }

    public final void setImageScaleType(ImageView.ScaleType scaleType) {
        this.binding.bannerImage.setScaleType(scaleType);
    }

    public final void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public final Callback2 getCallback() {
        return this.callback;
    }

    public final void setLogger(SearchPage1Logger searchPage1Logger) {
        this.logger = searchPage1Logger;
    }

    public final SearchPage1Logger getLogger() {
        return this.logger;
    }

    public final void initLayout() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Haptic feedback is enabled on
        // the banner, and the background image crops to fill.
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
        setHapticFeedbackEnabled(true);
        setImageScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    private final void setView(boolean visible) {
        ViewExtensionsKt.setVisible(this, visible);
    }

    /**
     * A null URL returns early and leaves any earlier image in place. Otherwise the image is
     * requested by URL into the banner image view.
     */
    public final void loadBackgroundImage(final String imageUrl) {
        final UrlImageView urlImageView = this.binding.bannerImage;
        if (imageUrl == null) {
            return;
        }
        ImageRequestBuilder.with(urlImageView.getContext())
                .url(imageUrl)
                .imageView(urlImageView)
                .into();
    }

    /**
     * A null body returns before touching any text, so texts from an earlier bind stay. The body's
     * main text goes to two views: dealText and termsText. termsText is shown only when that text
     * is non-empty. The discount and validity texts are likewise hidden when their sub-texts are
     * reported null or empty.
     */
    public final void bindBody(SearchPage1DealBannerBody searchPage1DealBannerBody) {
        if (searchPage1DealBannerBody == null) {
            return;
        }

        this.binding.dealText.setText(searchPage1DealBannerBody.getText());
        // Both alpha 0 and hidden, so setBodyVisible(true) alone still shows nothing until
        // setBodyAlpha raises the alpha.
        this.binding.dealText.setAlpha(0.0f);
        ViewExtensionsKt.setVisible(this.binding.dealText, false);

        OyoTextView termsText = this.binding.termsText;
        if (StringUtils4.isNullOrEmpty(searchPage1DealBannerBody.getText())) {
            ViewExtensionsKt.setVisible(termsText, false);
        } else {
            ViewExtensionsKt.setVisible(termsText, true);
            termsText.setText(searchPage1DealBannerBody.getText());
            termsText.setTextColor(AppUtils2.parseColorOrNegative(searchPage1DealBannerBody.getTextColor()));
        }

        OyoTextView discountText = this.binding.discountText;
        if (StringUtils4.isNullOrEmpty(searchPage1DealBannerBody.getSubText1())) {
            ViewExtensionsKt.setVisible(discountText, false);
        } else {
            ViewExtensionsKt.setVisible(discountText, true);
            discountText.setText(searchPage1DealBannerBody.getSubText1());
            discountText.setTextColor(AppUtils2.parseColorOrNegative(searchPage1DealBannerBody.getSubText1Color()));
        }

        OyoTextView validityText = this.binding.validityText;
        if (StringUtils4.isNullOrEmpty(searchPage1DealBannerBody.getSubText2())) {
            ViewExtensionsKt.setVisible(validityText, false);
        } else {
            ViewExtensionsKt.setVisible(validityText, true);
            validityText.setText(searchPage1DealBannerBody.getSubText2());
            validityText.setTextColor(AppUtils2.parseColorOrNegative(searchPage1DealBannerBody.getSubText2Color()));
        }
    }

    /**
     * A null CTA hides both the ticket strip and the content layout. Otherwise both are shown and
     * showTicketView picks the background. True colors the ticket strip; false or null hides the
     * strip and paints a gradient on the content layout from the same color string. The logo falls
     * back to icon code 2065 and black.
     */
    public final void bindLeftCta(final SearchPage1DealBannerCta searchPage1DealBannerCta) {
        final OyoConstraintLayout oyoConstraintLayout = this.binding.contentLayout;

        Unit unit = null;
        if (searchPage1DealBannerCta == null) {
        } else {
            setLeftCtaVisible(true);

            if (BooleanUtils.isTrue(searchPage1DealBannerCta.getShowTicketView())) {
                ViewExtensionsKt.setVisible(this.binding.ticketLeft, true);
                this.binding.ticketLeft.setBackgroundColor(AppUtils2.parseColorOrNegative(searchPage1DealBannerCta.getBgColor()));
            } else {
                ViewExtensionsKt.setVisible(this.binding.ticketLeft, false);
                SearchWidgetHelper searchWidgetHelper = SearchWidgetHelper.INSTANCE;
                SearchWidgetHelper.applyGradientBackgroundDefault(searchWidgetHelper, (View) oyoConstraintLayout, searchPage1DealBannerCta.getBgColor(), 0.0f, 2, (Object) null);
            }

            // Each bind installs a new listener that captures this CTA, replacing the previous
            // one.
            oyoConstraintLayout.setOnClickListener(view -> {
                SearchPage1DealBannerView.onCtaClicked(searchPage1DealBannerCta, oyoConstraintLayout, this, view);
            });

            OyoSmartIconImageView oyoSmartIconImageView = this.binding.logoIcon;
            oyoSmartIconImageView.bindIcon(IconUtils.getIcon(BooleanUtils.intOrDefault(searchPage1DealBannerCta.getIconCode(), 2065)));
            oyoSmartIconImageView.setColor(AppUtils2.parseColorOrDefault(searchPage1DealBannerCta.getIconColor(), ResourceUtils.getColor(R.color.black)));

            final OyoTextView oyoTextView = this.binding.titleText;
            oyoTextView.setText(searchPage1DealBannerCta.getText());
            oyoTextView.setTextColor(AppUtils2.parseColorOrNegative(searchPage1DealBannerCta.getTextColor()));
            unit = Unit.INSTANCE;
        }

        if (unit != null) {
            return;
        }

        setLeftCtaVisible(false);
    }

    /**
     * Follows the bindLeftCta pattern on priceText and ticketRight: a null CTA hides both, and
     * showTicketView chooses between a colored strip and a gradient on priceText. A tap sends the
     * CTA's ctaUrl in the CtaInfo.
     */
    public final void bindRightCta(SearchPage1DealBannerCta searchPage1DealBannerCta) {
        final OyoTextView textView = this.binding.priceText;
        Unit unit = null;
        if (searchPage1DealBannerCta == null) {
        } else {
            setRightCtaVisible(true);

            if (BooleanUtils.isTrue(searchPage1DealBannerCta.getShowTicketView())) {
                ViewExtensionsKt.setVisible(this.binding.ticketRight, true);
                this.binding.ticketRight.setBackgroundColor(AppUtils2.parseColorOrNegative(searchPage1DealBannerCta.getBgColor()));
            } else {
                ViewExtensionsKt.setVisible(this.binding.ticketRight, false);
                SearchWidgetHelper searchWidgetHelper = SearchWidgetHelper.INSTANCE;
                SearchWidgetHelper.applyGradientBackgroundDefault(searchWidgetHelper, (View) textView, searchPage1DealBannerCta.getBgColor(), 0.0f, 2, (Object) null);
            }

            textView.setText(searchPage1DealBannerCta.getText());
            textView.setTextColor(AppUtils2.parseColorOrNegative(searchPage1DealBannerCta.getTextColor()));
            textView.setOnClickListener(view -> SearchPage1DealBannerView.onRightCtaClicked(this, searchPage1DealBannerCta, view));

            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            setRightCtaVisible(false);
        }
    }

    /**
     * A null CTA hides the top-left icon. Otherwise the icon code falls back to 1099 and the color
     * to dark gray, and a tap reports the action URL with no CtaInfo.
     */
    public final void bindIconLeft(SearchPage1DealBannerCta searchPage1DealBannerCta) {
        final SimpleIconView simpleIconView = this.binding.leftIcon;
        Unit unit = null;
        if (searchPage1DealBannerCta == null) {
        } else {
            ViewExtensionsKt.setVisible(simpleIconView, true);
            simpleIconView.setIcon(IconUtils.getIcon(BooleanUtils.intOrDefault(searchPage1DealBannerCta.getIconCode(), 1099)));
            simpleIconView.setIconColor(AppUtils2.parseColorOrDefault(searchPage1DealBannerCta.getIconColor(), ResourceUtils.getColor(R.color.dark_gray)));
            simpleIconView.setOnClickListener(view -> SearchPage1DealBannerView.onIconClicked(this, searchPage1DealBannerCta, view));

            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            ViewExtensionsKt.setVisible(simpleIconView, false);
        }
    }

    /**
     * Same as bindIconLeft, but the fallback icon code is 1180 and a tap reports the CTA's extra
     * info in the CtaInfo.
     */
    public final void bindIconRight(SearchPage1DealBannerCta searchPage1DealBannerCta) {
        final SimpleIconView simpleIconView = this.binding.rightIcon;
        Unit unit = null;
        if (searchPage1DealBannerCta == null) {
        } else {
            ViewExtensionsKt.setVisible(simpleIconView, true);
            simpleIconView.setIcon(IconUtils.getIcon(BooleanUtils.intOrDefault(searchPage1DealBannerCta.getIconCode(), 1180)));
            simpleIconView.setIconColor(AppUtils2.parseColorOrDefault(searchPage1DealBannerCta.getIconColor(), ResourceUtils.getColor(R.color.dark_gray)));
            simpleIconView.setOnClickListener(view -> SearchPage1DealBannerView.onTicketClicked(this, searchPage1DealBannerCta, view));

            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            ViewExtensionsKt.setVisible(simpleIconView, false);
        }
    }

    public final void hideView() {
        setView(false);
    }

    /**
     * The public toggles for the deal text that bindBody leaves hidden at alpha 0; neither is
     * called by bind.
     */
    public final void setBodyVisible(boolean visible) {
        ViewExtensionsKt.setVisible(this.binding.dealText, visible);
    }

    public final void setBodyAlpha(float alpha) {
        this.binding.dealText.setAlpha(alpha);
    }

    /**
     * The strip and content layout toggle together. When showTicketView is not true, bindLeftCta
     * then hides the strip again.
     */
    public final void setLeftCtaVisible(boolean visible) {
        ViewExtensionsKt.setVisible(this.binding.ticketLeft, visible);
        ViewExtensionsKt.setVisible(this.binding.contentLayout, visible);
    }

    public final void setRightCtaVisible(boolean visible) {
        ViewExtensionsKt.setVisible(this.binding.ticketRight, visible);
        ViewExtensionsKt.setVisible(this.binding.priceText, visible);
    }

    /**
     * true paints the footer white and false makes it transparent. bind never calls this, so the
     * footer keeps its layout color until a caller does.
     */
    public final void setOuterBackground(boolean whiteBackground) {
        if (whiteBackground) {
            this.binding.footerLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        } else {
            this.binding.footerLayout.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        }
    }

    /**
     * Every tap path passes the CTA's action URL and the view's current trackingId. Only the
     * CtaInfo varies: it is null for the top-left icon and otherwise carries one field, chosen by
     * the source.
     */
    public interface Callback2 {
        void onCtaAction(String actionUrl, String trackingId, CtaInfo ctaInfo);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The haptic check runs before the callback check, so the feedback happens even with no
     * callback set. The CtaInfo holds only the CTA text, as its second argument.
     */
    public static final void onCtaClicked(SearchPage1DealBannerCta searchPage1DealBannerCta, OyoConstraintLayout oyoConstraintLayout, SearchPage1DealBannerView searchPage1DealBannerView, View view) {
        if (BooleanUtils.isTrue(searchPage1DealBannerCta.getUseHapticFeedback())) {
            SearchWidgetHelper.INSTANCE.performHaptic(oyoConstraintLayout);
        }
        Callback2 callback = searchPage1DealBannerView.callback;
        if (callback != null) {
            callback.onCtaAction(searchPage1DealBannerCta.getActionUrl(), searchPage1DealBannerView.trackingId, new CtaInfo(null, searchPage1DealBannerCta.getText(), null));
        }
    }

    /**
     * Returns without effect when no callback is set; the CtaInfo carries only the CTA's ctaUrl,
     * as its third argument.
     */
    public static final void onRightCtaClicked(SearchPage1DealBannerView searchPage1DealBannerView, SearchPage1DealBannerCta searchPage1DealBannerCta, View view) {
        Callback2 callback = searchPage1DealBannerView.callback;
        if (callback == null) {
            return;
        }
        callback.onCtaAction(searchPage1DealBannerCta.getActionUrl(), searchPage1DealBannerView.trackingId, new CtaInfo(null, null, searchPage1DealBannerCta.getCtaUrl()));
    }

    /**
     * Passes a null CtaInfo, so the receiver gets just the action URL and the tracking id.
     */
    public static final void onIconClicked(SearchPage1DealBannerView searchPage1DealBannerView, SearchPage1DealBannerCta searchPage1DealBannerCta, View view) {
        Callback2 callback = searchPage1DealBannerView.callback;
        if (callback == null) {
            return;
        }
        callback.onCtaAction(searchPage1DealBannerCta.getActionUrl(), searchPage1DealBannerView.trackingId, null);
    }

    /**
     * The CtaInfo carries only the CTA's extra info, as its first argument.
     */
    public static final void onTicketClicked(SearchPage1DealBannerView searchPage1DealBannerView, SearchPage1DealBannerCta searchPage1DealBannerCta, View view) {
        Callback2 callback = searchPage1DealBannerView.callback;
        if (callback == null) {
            return;
        }
        callback.onCtaAction(searchPage1DealBannerCta.getActionUrl(), searchPage1DealBannerView.trackingId, new CtaInfo(searchPage1DealBannerCta.getExtraInfo(), null, null));
    }
}
