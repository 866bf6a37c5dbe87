/*
 * Renders the header widget. bind takes a config, looks up a click listener through the config's
 * widget plugin, then fills the left and right containers of the inflated layout with one icon
 * view per CTA that has an icon code. Left icon taps go to the listener's primary handler and
 * right icon taps to its secondary handler; both read the listener field at tap time. The layout
 * is inflated on the first getBinding call, which also attaches it to this view, and at the end
 * the data is handed to the binding itself.
 */
package com.lormevan.consumer.widgets.wizardplusheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.CtaListener;
import unnamed.HeaderLeftRightCtaBinding;
import unnamed.IconUtils;
import unnamed.OffersPlugin;
import unnamed.BaseEventWidget;
import unnamed.ResourceUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class HeaderLeftRightCtaWidgetView extends FrameLayout implements BindableView<HeaderLeftRightCTAWidgetConfig> {
    /**
     * Set on each bind from the plugin host; it stays null when no host implements CtaListener,
     * and then taps do nothing.
     */
    public CtaListener listener;
    /**
     * Holds the last config passed to bind; a null config leaves it unchanged.
     */
    public HeaderLeftRightCTAWidgetConfig config;
    /**
     * Created in the constructor but resolved only on the first getBinding call, so inflation
     * waits until bind runs.
     */
    public final Lazy binding$delegate;

    @Override
    public void bindWithPayload(HeaderLeftRightCTAWidgetConfig headerLeftRightCTAWidgetConfig, Object payload) {
    }

    // Default-argument constructor: bits in mask select defaults for the skipped parameters.
    public HeaderLeftRightCtaWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HeaderLeftRightCtaWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        binding$delegate = LazyKt.lazy(new BindingInitializer(context, this));
        // -1 and -2 are match_parent width and wrap_content height.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    }

    private final HeaderLeftRightCtaBinding getBinding() {
        return (HeaderLeftRightCtaBinding) this.binding$delegate.getValue();
    }

    /**
     * Builds one icon view for a CTA, or returns null when the CTA has no icon code, so callers
     * must check before adding it. Margins arrive in dp and are converted here; the icon size is
     * used as passed.
     */
    public final View createCtaView(CTA cta, float startMargin, float endMargin, float iconSize) {
        if (cta.getIconCode() == null) {
            return null;
        }
        SimpleIconView simpleIconView = new SimpleIconView(getContext());
        Integer iconCode = cta.getIconCode();
        Intrinsics.checkNotNull(iconCode);
        simpleIconView.setIcon(IconUtils.getIcon(iconCode.intValue()));
        simpleIconView.setIconColor(AppUtils2.parseColorOrDefault(cta.getIconColor(), ResourceUtils.getColor(R.color.white)));
        // Wraps its width and matches the parent's height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -1);
        layoutParams.setMargins(AppUtils2.dpToPx(startMargin), 0, AppUtils2.dpToPx(endMargin), 0);
        simpleIconView.setLayoutParams(layoutParams);
        simpleIconView.setVisibility(View.VISIBLE);
        simpleIconView.setIconSize(iconSize);
        // bind replaces this listener with its left or right handler, since a view keeps only one
        // click listener.
        simpleIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HeaderLeftRightCtaWidgetView.onIconClicked(view);
            }
        });
        return simpleIconView;
    }

    // Bits in mask select defaults for the margins and the icon size.
    public static View createCtaView$default(HeaderLeftRightCtaWidgetView headerLeftRightCtaWidgetView, CTA cta, float startMargin, float endMargin, float iconSize, int mask, Object marker) {
        // Bits 2, 4 and 8 default the start margin, end margin and icon size; bind passes 8, so
        // only the icon size becomes 24 dp converted to pixels.
        if ((mask & 2) != 0) {
            startMargin = 0.0f;
        }
        if ((mask & 4) != 0) {
            endMargin = 0.0f;
        }
        if ((mask & 8) != 0) {
            iconSize = AppUtils2.dpToPx(24.0f);
        }
        return headerLeftRightCtaWidgetView.createCtaView(cta, startMargin, endMargin, iconSize);
    }

    public static final void onIconClicked(View view) {
    }

    @Override
    public void bind(HeaderLeftRightCTAWidgetConfig headerLeftRightCTAWidgetConfig) {
        // A null config returns early, leaving the previous views, config and listener in place.
        if (headerLeftRightCTAWidgetConfig == null) {
            return;
        }
        this.config = headerLeftRightCTAWidgetConfig;
        BaseEventWidget widgetPlugin = headerLeftRightCTAWidgetConfig.getWidgetPlugin();
        OffersPlugin offersPlugin = widgetPlugin instanceof OffersPlugin ? (OffersPlugin) widgetPlugin : null;
        Object pluginHost = null;
        WeakReference reference;
        // The host is reached through a weak reference, so it may already be gone; any missing
        // step yields a null listener.
        if (offersPlugin != null && (reference = offersPlugin.getHostReference()) != null) {
            pluginHost = reference.get();
        }
        CtaListener ctaListener = pluginHost instanceof CtaListener ? (CtaListener) pluginHost : null;
        this.listener = ctaListener;
        if (ctaListener != null) {
            // The listener is told about the bind before the icon views are built.
            ctaListener.onWidgetBound(headerLeftRightCTAWidgetConfig);
        }
        HeaderLeftRightCtaWidgetData data = headerLeftRightCTAWidgetConfig.getData();
        // With null data neither container is changed here.
        if (data != null) {
            List<CTA> leftCtas = data.getLeftCtas();
            boolean noRightCtas = true;
            if (!(leftCtas == null || leftCtas.isEmpty())) {
                // Old views are cleared before adding new ones so rebinding does not duplicate
                // icons. The container is made visible again, in case an earlier empty bind hid it.
                getBinding().leftCtaContainer.removeAllViews();
                getBinding().leftCtaContainer.setVisibility(View.VISIBLE);
                for (final CTA cta : data.getLeftCtas()) {
                    // Left icons get a 16 dp end margin and no start margin; mask 8 replaces the
                    // zero icon size with the 24 dp default.
                    View ctaView = createCtaView$default(this, cta, 0.0f, 16.0f, 0.0f, 8, null);
                    if (ctaView != null) {
                        getBinding().leftCtaContainer.addView(ctaView);
                        ctaView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                HeaderLeftRightCtaWidgetView.onLeftCtaClicked(HeaderLeftRightCtaWidgetView.this, cta, view);
                            }
                        });
                    }
                }
            } else {
                // An empty or null left list hides the container but keeps its old children, which
                // the next non-empty bind removes.
                getBinding().leftCtaContainer.setVisibility(View.GONE);
            }
            List<CTA> rightCtas = data.getRightCtas();
            if (rightCtas != null && !rightCtas.isEmpty()) {
                noRightCtas = false;
            }
            if (!noRightCtas) {
                // Mirrors the left side, with the 16 dp margin at the start instead.
                getBinding().rightCtaContainer.removeAllViews();
                getBinding().rightCtaContainer.setVisibility(View.VISIBLE);
                for (final CTA cta2 : data.getRightCtas()) {
                    View ctaView2 = createCtaView$default(this, cta2, 16.0f, 0.0f, 0.0f, 8, null);
                    if (ctaView2 != null) {
                        getBinding().rightCtaContainer.addView(ctaView2);
                        ctaView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                HeaderLeftRightCtaWidgetView.onRightCtaClicked(HeaderLeftRightCtaWidgetView.this, cta2, view);
                            }
                        });
                    }
                }
            } else {
                getBinding().rightCtaContainer.setVisibility(View.GONE);
            }
        }
        // Runs even when data is null, which also inflates the layout if no earlier step did.
        getBinding().setData(headerLeftRightCTAWidgetConfig.getData());
    }

    public static final void onLeftCtaClicked(HeaderLeftRightCtaWidgetView this$0, CTA cta, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(cta, "$cta");
        // The listener is read at tap time, so a later bind that changes or clears it also affects
        // icons already shown.
        CtaListener ctaListener = this$0.listener;
        if (ctaListener == null) {
            return;
        }
        ctaListener.onPrimaryCta(cta);
    }

    public static final void onRightCtaClicked(HeaderLeftRightCtaWidgetView this$0, CTA cta, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(cta, "$cta");
        CtaListener ctaListener = this$0.listener;
        if (ctaListener == null) {
            return;
        }
        ctaListener.onSecondaryCta(cta);
    }
}
