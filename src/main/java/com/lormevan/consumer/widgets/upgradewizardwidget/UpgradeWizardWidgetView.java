/*
 * Renders an upgrade wizard widget from its config. The data goes into the binding, subtitle rows
 * are rebuilt in layoutBottom and CTA buttons in layoutMiddle, and each section is hidden when its
 * list is missing or empty. The action listener comes from the plugin's presenter on each bind.
 * Every CTA button shares one click listener that forwards to whichever listener is current at
 * click time. Properties from the data replace the stored ones and apply to every subtitle row; a
 * bind whose data has none keeps the previous or default properties.
 */
package com.lormevan.consumer.widgets.upgradewizardwidget;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem;
import com.lormevan.consumer.widgets.shared.views.SubtitleView;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BindableView;
import unnamed.CtaButtonView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.BaseEventWidget;
import unnamed.OffersPlugin;
import unnamed.RenewWidgetViewBinding;
import unnamed.WidgetActionListener2;
import unnamed.WidgetPresenter;

public final class UpgradeWizardWidgetView extends OyoLinearLayout implements BindableView<UpgradeWizardWidgetConfig> {
    public UpgradeWizardWidgetConfig config;
    /**
     * Created once per view. It reads the listener field when a CTA is clicked, so buttons built
     * on an earlier bind reach the newest listener, and a click does nothing while that field is
     * null.
     */
    public final CtaButtonView.CtaListener ctaClickListener;
    public final Lazy binding$delegate;
    public WidgetActionListener2 listener;
    /**
     * Styling passed to every SubtitleView. It starts as a default Properties and is replaced only
     * when bound data carries properties.
     */
    public Properties properties;

    private final RenewWidgetViewBinding getBinding() {
        return (RenewWidgetViewBinding) binding$delegate.getValue();
    }

    public UpgradeWizardWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Binding inflation is deferred until getBinding is first called in bind.
        this.binding$delegate = LazyKt.lazy(new BindingFactory(context, this));
        this.ctaClickListener = new CtaButtonView.CtaListener() {
            @Override
            public void onCtaClick(CTA cta) {
                WidgetActionListener2 actionListener = listener;
                if (actionListener != null) {
                    actionListener.onCtaClick(cta);
                }
            }
        };
        // Built with the default-argument constructor, so subtitles have styling even before any
        // data supplies it.
        this.properties = new Properties(null, null, null, null, 0, null, null, null, 255, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height taken from
        // the content.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
    }

    // Default-argument bridge: bit 2 defaults the attribute set, bit 4 the style attribute
    public UpgradeWizardWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void bind(UpgradeWizardWidgetConfig upgradeWizardWidgetConfig, Object payload) {
    }

    @Override
    public void bind(UpgradeWizardWidgetConfig upgradeWizardWidgetConfig) {
        // A null config leaves the view, listener and stored config exactly as they were.
        if (upgradeWizardWidgetConfig != null) {
            this.config = upgradeWizardWidgetConfig;
            WidgetPresenter widgetPresenter2;
            // The data goes to the binding first, possibly as null. Every later step reads getData
            // again and handles null.
            getBinding().setWidgetData(upgradeWizardWidgetConfig.getData());
            BaseEventWidget widgetPlugin = upgradeWizardWidgetConfig.getWidgetPlugin();
            WeakReference presenterRef;
            OffersPlugin offersPlugin = widgetPlugin instanceof OffersPlugin ? (OffersPlugin) widgetPlugin : null;
            if (offersPlugin == null) {
                widgetPresenter2 = null;
            } else {
                presenterRef = offersPlugin.getPresenterRef();
                // A cleared weak reference yields null, which leaves listener null and makes CTA
                // clicks do nothing.
                widgetPresenter2 = presenterRef == null ? null : (WidgetPresenter) presenterRef.get();
            }
            // The presenter is kept only if it implements WidgetActionListener2.
            this.listener = widgetPresenter2 instanceof WidgetActionListener2 ? (WidgetActionListener2) widgetPresenter2 : null;
            // The config reaches the listener of the current plugin.
            widgetPresenter2 = this.listener;
            if (widgetPresenter2 != null) {
                widgetPresenter2.setConfig(upgradeWizardWidgetConfig);
            }
            UpgradeWizardWidgetData data = upgradeWizardWidgetConfig.getData();
            // This must run before the subtitle loop, because each SubtitleView is bound with
            // this.properties.
            Properties properties = data == null ? null : data.getProperties();
            if (properties != null) {
                this.properties = properties;
            }
            int i;
            data = upgradeWizardWidgetConfig.getData();
            List contentList = data == null ? null : data.getContentList();
            // An empty or missing content list hides layoutTop; a later bind with content shows it.
            if (contentList == null || contentList.isEmpty()) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                getBinding().layoutTop.setVisibility(View.GONE);
            } else {
                getBinding().layoutTop.setVisibility(View.VISIBLE);
            }
            data = upgradeWizardWidgetConfig.getData();
            if (data != null) {
                List<SubtitleItem> contentList2 = data.getContentList();
                if (contentList2 != null) {
                    // Old rows are removed only when a new list exists. Then one SubtitleView per
                    // item is added, with top and bottom padding of 5.
                    getBinding().layoutBottom.removeAllViews();
                    for (SubtitleItem subtitleItem : contentList2) {
                        Context context = getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        SubtitleView subtitleView = new SubtitleView(context, null, 0, 6, null);
                        subtitleView.bindSubtitle(subtitleItem, this.properties);
                        subtitleView.setBottomPadding(5.0f);
                        subtitleView.setTopPadding(5.0f);
                        getBinding().layoutBottom.addView(subtitleView);
                    }
                }
            }
            data = upgradeWizardWidgetConfig.getData();
            contentList = data == null ? null : data.getCtaList();
            // A missing or empty CTA list hides layoutMiddle; a later bind with CTAs shows it.
            if (contentList == null || contentList.isEmpty()) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                getBinding().layoutMiddle.setVisibility(View.GONE);
            } else {
                getBinding().layoutMiddle.setVisibility(View.VISIBLE);
            }
            data = upgradeWizardWidgetConfig.getData();
            if (data != null) {
                List<CTA> ctaList = data.getCtaList();
                if (ctaList != null) {
                    // The previous buttons are cleared first. Each CTA then gets a CtaButtonView
                    // with top and bottom margins of 8, text size 14 and the shared click
                    // listener.
                    getBinding().layoutMiddle.removeAllViews();
                    for (CTA cta : ctaList) {
                        Context context2 = getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "context");
                        CtaButtonView ctaButtonView = new CtaButtonView(context2, null, 0, cta, 6, null);
                        ctaButtonView.setMarginBottom(8.0f);
                        ctaButtonView.setMarginTop(8.0f);
                        ctaButtonView.setTextSize(14);
                        ctaButtonView.setListener(this.ctaClickListener);
                        getBinding().layoutMiddle.addView(ctaButtonView);
                    }
                }
            }
        }
    }
}
