/*
 * Draws a referral widget from a WizardReferralConfig. bind finds an AlertView2 listener through
 * the config's OffersPlugin weak reference, then colors and pads the inflated
 * ReferralWidgetBinding views, fills in the referral code, titles and copy icon, and attaches
 * click handlers. WizardReferralWidgetViewBindingInflater inflates the binding lazily on the first
 * getBinding call, so the layout is built during the first bind rather than in the constructor.
 * The listener field is the state shared between bind and the three static click handlers. Those
 * handlers forward to hide, showMessage or dismiss, and do nothing while the listener is null.
 */
package com.lormevan.consumer.widgets.wizardreferralwidget;

import kotlin.Lazy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.lang.ref.WeakReference;

import unnamed.AlertView2;
import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.BaseView;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.OffersPlugin;
import unnamed.ReferralWidgetBinding;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.BaseEventWidget;

public final class WizardReferralWidgetView extends FrameLayout implements BindableView<WizardReferralConfig> {

    /**
     * Holds the lazily created binding and is read only through getBinding.
     */
    public final Lazy bindingLazy;
    /**
     * Reset on every bind, to null when the config does not supply an AlertView2, so clicks always
     * reach the listener from the latest bind.
     */
    public AlertView2 listener;

    // Every bit set in mask replaces the matching argument with its default.
    public WizardReferralWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears attrs and bit 4 sets defStyleAttr to 0. Bit 1 is not checked, so context is
        // always passed through.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public WizardReferralWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // -1 and -2 are LayoutParams.MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new LayoutParams(-1, -2));
        // Only records how to inflate; nothing is inflated until bindingLazy.getValue runs.
        this.bindingLazy = LazyKt.lazy(new WizardReferralWidgetViewBindingInflater(context, this));
    }

    public static final void onShareIconClick(WizardReferralWidgetView widgetView, View view) {
        Intrinsics.checkNotNullParameter(widgetView, "this$0");
        AlertView2 listener = widgetView.listener;
        if (listener != null) {
            listener.hide();
        }

    }

    /**
     * Sends the referral code to the listener's showMessage. bind attaches this handler only after
     * finding data.getReferralCode() non-null, and a null code or listener makes the click a
     * no-op.
     */
    public static final void onInfoIconClick(WizardReferralConfigData data, WizardReferralWidgetView widgetView, View view) {
        Intrinsics.checkNotNullParameter(data, "$it");
        Intrinsics.checkNotNullParameter(widgetView, "this$0");
        String referralCode = data.getReferralCode().getReferralCode();
        if (referralCode != null) {
            AlertView2 listener = widgetView.listener;
            if (listener != null) {
                listener.showMessage(referralCode);
            }
        }

    }

    public static final void onCopyContainerClick(WizardReferralWidgetView widgetView, View view) {
        Intrinsics.checkNotNullParameter(widgetView, "this$0");
        AlertView2 listener = widgetView.listener;
        if (listener != null) {
            listener.dismiss();
        }

    }

    private final ReferralWidgetBinding getBinding() {
        return (ReferralWidgetBinding)this.bindingLazy.getValue();
    }

    /**
     * Each call repeats the full setup, so where this call skips a step, the views keep what an
     * earlier bind set. A null config or null data leaves the views untouched apart from clearing
     * the listener.
     */
    @Override
    public void bind(WizardReferralConfig config) {
        BaseEventWidget widgetPlugin;
        if (config == null) {
            widgetPlugin = null;
        } else {
            widgetPlugin = config.getWidgetPlugin();
        }

        OffersPlugin plugin;
        if (widgetPlugin instanceof OffersPlugin) {
            plugin = (OffersPlugin)widgetPlugin;
        } else {
            plugin = null;
        }

        BaseView actionListener;
        WeakReference reference;
        // A listener is found only when the plugin is an OffersPlugin with a weak listener whose
        // referent has not been cleared; get() can return null.
        if (plugin != null && (reference = plugin.getWeakListener()) != null) {
            actionListener = (BaseView)reference.get();
        } else {
            actionListener = null;
        }

        // Any listener that is not an AlertView2 is dropped.
        this.listener = actionListener instanceof AlertView2 ? (AlertView2)actionListener : null;
        if (config != null) {
            WizardReferralConfigData data = config.getData();
            if (data != null) {
                BaseView boundListener = this.listener;
                if (boundListener != null) {
                    // onViewed fires on every bind with data, before any view is styled.
                    boundListener.onViewed(config);
                }

                // parseColorOrDefault supplies the asphalt_three color as the fallback for
                // bgColor; the corner size is 5 dp.
                Drawable background = DrawableUtils.createRoundedDrawable(AppUtils2.parseColorOrDefault(data.getBgColor(), AppUtils2.getCompatColor(this.getContext(), R.color.asphalt_three)), AppUtils2.dpToPx(5.0F));
                int padding = AppUtils2.dpToPx(16.0F);
                this.getBinding().infoContainer.setPadding(padding, padding, padding, padding);
                this.getBinding().infoContainer.setBackground(background);
                ReferralCodeDetails details = data.getReferralCode();
                String referralCode;
                if (details == null) {
                    referralCode = null;
                } else {
                    referralCode = details.getReferralCode();
                }

                // The code views are set only for a non-null code that StringUtils.isBlank
                // rejects. Otherwise the binding keeps its earlier referral code details and info
                // icon.
                if (referralCode != null && !StringUtils.isBlank(referralCode)) {
                    this.getBinding().setReferralCodeDetails(data.getReferralCode());
                    if (data.getReferralCode() != null) {
                        SimpleIconView infoIcon = this.getBinding().infoIcon;
                        Integer iconCode = data.getReferralCode().getIconCode();
                        // A referral code with no icon_code throws a NullPointerException here, so
                        // the JSON must carry icon_code whenever referral_code is non-blank.
                        Intrinsics.checkNotNull(iconCode);
                        infoIcon.setIcon(IconUtils.getIcon(iconCode.intValue()));
                        infoIcon.setOnClickListener(view -> onInfoIconClick(data, this, view));
                    }
                }

                int marginColor = AppUtils2.parseColorOrDefault(data.getMarginColor(), AppUtils2.getCompatColor(this.getContext(), R.color.text_lighter_2));
                // Builds the share icon background from a transparent color, the margin color
                // (text_lighter_2 by default) and sizes of 2 dp and 5 dp.
                Drawable shareBackground = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.transparent), AppUtils2.dpToPx(2.0F), marginColor, AppUtils2.dpToPx(5.0F));
                TextView shareIcon = this.getBinding().shareIcon;
                shareIcon.setBackground(shareBackground);
                shareIcon.setOnClickListener(view -> onShareIconClick(this, view));
                Drawable copyBackground = DrawableUtils.createRoundedDrawable(AppUtils2.getCompatColor(this.getContext(), R.color.emerald), AppUtils2.dpToPx(5.0F));
                LinearLayout copyContainer = this.getBinding().copyContainer;
                Intrinsics.checkNotNullExpressionValue(copyContainer, "");
                AlertView2 currentListener = this.listener;
                int visibility;
                // 0 is View.VISIBLE and 8 is View.GONE. The copy container shows only when isTrue
                // accepts the listener's isVisible result; with no listener, null is passed.
                if (BooleanUtils.isTrue(currentListener != null ? currentListener.isVisible() : null)) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }

                copyContainer.setVisibility(visibility);
                copyContainer.setBackground(copyBackground);
                copyContainer.setOnClickListener(view -> onCopyContainerClick(this, view));
                OyoIcon primaryIcon = IconUtils.getIcon(data.getPrimaryIcon());
                Intrinsics.checkNotNullExpressionValue(primaryIcon, "getIcon(it.primaryIcon)");
                this.getBinding().setTitleConfig(data.getPrimaryShareText());
                this.getBinding().bindSubtitleConfig(data.getSecondaryShareText());
                // The copy icon is set only for a real icon with a non-zero iconId, and it uses
                // the text_size_large dimension for both size arguments.
                if (primaryIcon.isIcon) {
                    if (primaryIcon.iconId != 0) {
                        float iconSize = ResourceUtils.getDimension(R.dimen.text_size_large);
                        this.getBinding().copyIcon.setIconsWithSize(primaryIcon, null, null, null, iconSize, iconSize);
                    }
                }
            }
        }

    }

    /**
     * Ignores payload and runs a full bind.
     */
    @Override
    public void bindWithPayload(WizardReferralConfig config, Object payload) {
        bind(config);
    }
}
