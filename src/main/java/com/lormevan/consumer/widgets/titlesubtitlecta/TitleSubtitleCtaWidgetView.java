/*
 * Renders one config into a block of title and subtitle text with an optional icon, a rounded
 * padded background and a row of CTA buttons. bind is the only entry point. It applies alignment,
 * the icon, the listener lookup, the background and padding, the binding data and then the button
 * row, in that order. The properties field is shared state: it keeps the previous bind's
 * properties when new data has none. Button clicks go through one shared ctaListener to whatever
 * listener the latest bind resolved from the widget plugin's weak reference.
 */
package com.lormevan.consumer.widgets.titlesubtitlecta;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.shared.configs.Properties;

import java.lang.ref.WeakReference;
import java.util.Collection;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.CtaButtonView;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import unnamed.IconUtils;
import unnamed.BooleanUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PluginTarget;
import unnamed.ResourceUtils;
import unnamed.TargetWidgetPlugin;
import unnamed.TitleSubtitleCtaListener;
import unnamed.TitleSubtitleCtaWidgetBinding;
import kotlin.Unit;
import unnamed.BaseEventWidget;

/**
 * Widget view for headline, subtitle, icon and cta buttons.
 */
public final class TitleSubtitleCtaWidgetView extends FrameLayout implements BindableView<TitleSubtitleCtaWidgetConfig> {

    /**
     * Created in the constructor but inflated only on the first getBinding call. Inflation
     * attaches the layout to this view, so the first bind is what adds the child views.
     */
    private final Lazy<TitleSubtitleCtaWidgetBinding> bindingLazy;

    /**
     * Resolved again on every bind. It is null when the plugin carries no matching target, and
     * button clicks are then ignored.
     */
    private TitleSubtitleCtaListener listener;

    private TitleSubtitleCtaWidgetConfig widgetConfig;

    /**
     * Starts as a default Properties and is replaced only when the bound data carries its own. A
     * bind without properties therefore reuses the ones from the previous bind.
     */
    private Properties properties = new Properties();

    /**
     * Reads the listener field at click time, so buttons built by an earlier bind report to
     * whichever listener the latest bind resolved.
     */
    private final CtaButtonView.CtaListener ctaListener = new CtaButtonView.CtaListener() {
        @Override
        public void onCtaClick(CTA cta) {
            final TitleSubtitleCtaListener ctaTarget = listener;
            if (ctaTarget != null) {
                ctaTarget.onCtaClick(cta);
            }
        }
    };

    public TitleSubtitleCtaWidgetView(final Context context) {
        this(context, null);
    }

    public TitleSubtitleCtaWidgetView(final Context context, final AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    public TitleSubtitleCtaWidgetView(final Context context, final AttributeSet attrSet, final int defStyleAttr) {
        super(context, attrSet, defStyleAttr);

        bindingLazy = LazyKt.lazy(new Function0<TitleSubtitleCtaWidgetBinding>() {
            @Override
            public TitleSubtitleCtaWidgetBinding invoke() {
                return TitleSubtitleCtaWidgetBinding.inflate(LayoutInflater.from(context), TitleSubtitleCtaWidgetView.this, true);
            }
        });
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    private TitleSubtitleCtaWidgetBinding getBinding() {
        return bindingLazy.getValue();
    }

    // Listener held by the widget plugin, if the plugin carries one of this type
    private TitleSubtitleCtaListener getTargetFromConfig(TitleSubtitleCtaWidgetConfig config) {
        // Each step yields null when its link is missing: a plugin of another type, no reference,
        // a cleared weak reference, or a target that is not this listener type.
        final BaseEventWidget widgetPlugin = config.getWidgetPlugin();
        final TargetWidgetPlugin targetPlugin = widgetPlugin instanceof TargetWidgetPlugin
                ? (TargetWidgetPlugin) widgetPlugin : null;
        final WeakReference reference = targetPlugin != null ? targetPlugin.getTargetReference() : null;
        final PluginTarget target = reference != null ? (PluginTarget) reference.get() : null;
        return target instanceof TitleSubtitleCtaListener ? (TitleSubtitleCtaListener) target : null;
    }

    @Override
    public void bind(TitleSubtitleCtaWidgetConfig config) {
        if (config == null) {
            return;
        }

        String alignment = null;
        final Properties configProperties;
        // set alignment
        if (config.getData() != null &&
                (configProperties = config.getData().getProperties()) != null &&
                (alignment = configProperties.getAlignment()) != null) {
            // An alignment string other than the three listed leaves the gravity and text
            // alignment from an earlier bind unchanged.
            switch (alignment) {
                case "left":
                    getBinding().contentLayout.setGravity(Gravity.LEFT);
                    getBinding().rootLayout.setGravity(Gravity.LEFT);
                    getBinding().subtitleView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
                    getBinding().titleView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
                    break;
                case "right":
                    getBinding().contentLayout.setGravity(Gravity.RIGHT);
                    getBinding().rootLayout.setGravity(Gravity.RIGHT);
                    getBinding().subtitleView.setTextAlignment(TEXT_ALIGNMENT_TEXT_END);
                    getBinding().titleView.setTextAlignment(TEXT_ALIGNMENT_TEXT_END);
                    break;
                case "center":
                    getBinding().contentLayout.setGravity(Gravity.CENTER);
                    getBinding().rootLayout.setGravity(Gravity.CENTER);
                    getBinding().subtitleView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
                    getBinding().titleView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
                    break;
            }
        }

        if (config.getData() != null && config.getData().getProperties() != null) {
            properties = config.getData().getProperties();
        }

        Unit imageSet = null;

        // Icon, if an icon code is set
        if (config.getData() != null && config.getData().getIconCode() != null) {
            final int iconCode = config.getData().getIconCode().intValue();
            final OyoIcon oyoIcon = IconUtils.getIcon(iconCode);
            // The icon size is taken in dp, with 40 as the fallback handed to floatOrDefault, and
            // converted to pixels. For example, 40 dp at a display density of 2 gives 80 px. One
            // params object sizes both icon views.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    BooleanUtils.floatOrDefault((float) properties.getIconSize(), 40.0F), getResources().getDisplayMetrics());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
            getBinding().imageView.setLayoutParams(params);
            getBinding().statusIcon.setLayoutParams(params);
            // if id is at most 2000 then set it as fontawesome icon
            if (iconCode <= 2000) {
                getBinding().statusIcon.setIcon(oyoIcon);
                getBinding().statusIcon.setIconSize(AppUtils2.dpToPx(properties.getIconSize()));
                // The colour string from the data falls back to white when parseColorOrDefault
                // cannot use it.
                getBinding().statusIcon.setIconColor(AppUtils2.parseColorOrDefault(config.getData().getIconColor(), ResourceUtils.getColor(R.color.white)));
                getBinding().statusIcon.setVisibility(View.VISIBLE);
            } else {
                // Larger codes show the icon's drawable resource in imageView instead of a tinted
                // glyph in statusIcon.
                getBinding().imageView.setImageResource(oyoIcon.iconId);
                getBinding().imageView.setVisibility(View.VISIBLE);
            }
            getBinding().containerFrame.setVisibility(View.VISIBLE);
            imageSet = Unit.INSTANCE;
        }
        // The container is hidden here and made visible again above on a later bind that does
        // have an icon.
        if (imageSet == null) {
            getBinding().containerFrame.setVisibility(View.GONE);
        }

        // The listener learns of the new config after the icon is set but before the background,
        // data and buttons are applied.
        this.widgetConfig = config;
        this.listener = getTargetFromConfig(config);
        if (this.listener != null) {
            this.listener.onConfigBound(config);
        }

        // Draw background and padding
        if (config.getData() != null && config.getData().getProperties() != null) {
            properties = config.getData().getProperties();
        }
        final int bgColor = AppUtils2.parseColorOrNegative(properties.getBgColor());
        // Padding and the rounded background are applied only when showPadding is true and the
        // colour is not plain white. Otherwise they are cleared.
        if (BooleanUtils.isTrue(properties.getShowPadding()) && bgColor != Color.WHITE) {
            // The padding is 16 dp on every side, and the rounded background uses the parsed
            // colour with a corner value of 10.
            final int padding = AppUtils2.dpToPx(16.0F);
            setPadding(padding, padding, padding, padding);
            setBackground(DrawableUtils.createRoundedDrawable(bgColor, 10));
        } else {
            setPadding(0, 0, 0, 0);
            setBackground(null);
        }

        if (config.getData() != null) {
            getBinding().setData(config.getData());
        }
        // Properties are pushed to the binding even when data is null, using those kept from
        // earlier binds.
        getBinding().setProperties(properties);

        // Add list of buttons if available
        Collection ctas = null;

        if (config.getData() != null) {
            ctas = config.getData().getCtaList();
        }
        // A null or empty list hides the button row. A non-empty list makes the row visible.
        boolean isEmpty = ctas == null || ctas.isEmpty();
        if (isEmpty) {
            getBinding().rootLayout.setVisibility(View.GONE);
        } else {
            // Old buttons are removed first so a rebind does not stack a second set. On the empty
            // path they stay attached, hidden along with the row.
            getBinding().rootLayout.removeAllViews();
            getBinding().rootLayout.setVisibility(View.VISIBLE);

            // Each button gets an 8 top margin, text size 14 and the shared ctaListener, and is
            // added in list order.
            for (final CTA cta : config.getData().getCtaList()) {
                final CtaButtonView ctaView = new CtaButtonView(getContext(), null,
                        0, cta);
                ctaView.setMarginTop(8.0F);
                ctaView.setTextSize(14);
                ctaView.setListener(ctaListener);
                getBinding().rootLayout.addView(ctaView);
            }
        }
    }

    @Override
    public void bindWithPayload(TitleSubtitleCtaWidgetConfig item, Object sourceTag) {

    }
}
