/*
 * Renders one config into a title, a column of subtitle rows and a column of CTA buttons. bind
 * first resolves and notifies the listener from the widget plugin's weak reference. It stops early
 * when the config has no data; otherwise it sets the title and rebuilds both columns. The
 * properties field is shared state carried between binds and handed to every subtitle row. Button
 * clicks go through one shared ctaListener to the latest resolved listener.
 */
package com.lormevan.consumer.widgets.titlesubtitlelistwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem;
import com.lormevan.consumer.widgets.shared.views.SubtitleView;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BindableView;
import unnamed.CtaButtonView;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PluginTarget;
import unnamed.TargetWidgetPlugin;
import unnamed.TitleSubtitleListBinding;
import unnamed.TitleSubtitleListListener;
import kotlin.Unit;
import unnamed.BaseEventWidget;

public final class TitleSubtitleWidgetView extends FrameLayout implements
        BindableView<TitleSubtitleListConfig> {

    /**
     * Inflated without a parent. The constructor forces inflation and adds the root itself, so the
     * layout exists from construction rather than from the first bind.
     */
    private final Lazy<TitleSubtitleListBinding> bindingLazy;

    /**
     * Resolved on every bind. It is null when no matching target exists, and clicks are then
     * dropped.
     */
    private TitleSubtitleListListener listener;
    private TitleSubtitleListConfig config;
    /**
     * Starts as a default Properties and is replaced only when the bound data carries its own. A
     * bind without properties styles its rows with the previous ones.
     */
    private Properties properties = new Properties();

    /**
     * Reads the listener field at click time, so buttons from earlier binds follow the latest
     * bind's listener.
     */
    private final CtaButtonView.CtaListener ctaListener = new CtaButtonView.CtaListener() {
        @Override
        public void onCtaClick(CTA cta) {
            final TitleSubtitleListListener targetListener = listener;
            if (targetListener != null) {
                targetListener.onCtaClick(cta);
            }
        }
    };

    public TitleSubtitleWidgetView(final Context context) {
        this(context, null);
    }

    public TitleSubtitleWidgetView(final Context context, final AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    public TitleSubtitleWidgetView(final Context context, final AttributeSet attrSet, final int defStyleAttr) {
        super(context, attrSet, defStyleAttr);

        bindingLazy = LazyKt.lazy(new Function0<TitleSubtitleListBinding>() {
            @Override
            public TitleSubtitleListBinding invoke() {
                return TitleSubtitleListBinding.inflate(LayoutInflater.from(context));
            }
        });
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(getBinding().getRoot());
    }

    private TitleSubtitleListBinding getBinding() {
        return bindingLazy.getValue();
    }

    // Listener held by the widget plugin, if the plugin carries one of this type
    private TitleSubtitleListListener getTargetFromConfig(TitleSubtitleListConfig item) {
        // Each step yields null when its link is missing: a plugin of another type, no reference,
        // a cleared weak reference, or a target of another type.
        final BaseEventWidget widgetPlugin = item.getWidgetPlugin();
        final TargetWidgetPlugin targetPlugin = widgetPlugin instanceof TargetWidgetPlugin
                ? (TargetWidgetPlugin) widgetPlugin : null;
        final WeakReference reference = targetPlugin != null ? targetPlugin.getTargetReference() : null;
        final PluginTarget target = reference != null ? (PluginTarget) reference.get() : null;
        return target instanceof TitleSubtitleListListener ? (TitleSubtitleListListener) target : null;
    }

    @Override
    public void bind(TitleSubtitleListConfig item) {
        if (item == null) {
            return;
        }

        // Config and listener are set, and the listener notified, before the data check. A config
        // without data still reaches the listener but leaves the previous title, rows and buttons
        // on screen.
        this.config = item;
        this.listener = getTargetFromConfig(item);
        if (this.listener != null) {
            this.listener.onConfigBound(item);
        }

        TitleSubtitleListData content = item.getData();
        if (content == null) {
            return;
        }
        if (content.getProperties() != null) {
            this.properties = content.getProperties();
        }

        getBinding().titleView.setText(content.getTitle());

        List<SubtitleItem> subtitleList = content.getSubtitleList();
        Unit subtitleAdded = null;
        // A null list hides the container, but an empty list clears it and leaves it visible. A
        // later bind with a list shows the container again.
        if (subtitleList != null) {
            getBinding().subtitleContainer.setVisibility(View.VISIBLE);
            // Old rows are cleared before adding so a rebind replaces rather than appends. Each
            // row is styled with the properties held at this point.
            getBinding().subtitleContainer.removeAllViews();
            for (final SubtitleItem subtitle : subtitleList) {
                SubtitleView subtitleView = new SubtitleView(getContext(), null, 0);
                subtitleView.bindSubtitle(subtitle, properties);
                getBinding().subtitleContainer.addView(subtitleView);
            }
            subtitleAdded = Unit.INSTANCE;
        }
        if (subtitleAdded == null) {
            getBinding().subtitleContainer.setVisibility(View.GONE);
        }

        // Same rule as the subtitles: a null list hides the column, while an empty list clears it
        // but leaves it visible.
        List<CTA> ctaList = content.getCtaList();
        Unit ctaAdded = null;
        if (ctaList != null) {
            getBinding().ctaContainer.setVisibility(View.VISIBLE);
            getBinding().ctaContainer.removeAllViews();
            for (final CTA cta : ctaList) {
                // Buttons get text size 14 and the shared ctaListener but no top margin, and are
                // added in list order.
                final CtaButtonView ctaView = new CtaButtonView(getContext(), null, 0, cta);
                ctaView.setTextSize(14);
                ctaView.setListener(ctaListener);
                getBinding().ctaContainer.addView(ctaView);
            }
            ctaAdded = Unit.INSTANCE;
        }
        if (ctaAdded == null) {
            getBinding().ctaContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindWithPayload(TitleSubtitleListConfig item, Object sourceTag) {

    }
}
