/*
 * Renders a titled list of colored text items either as one scrolling marquee line or as stacked
 * note rows, chosen by the data's marquee flag. bind sets the title model, keeps the plugin only
 * if it is a WeakMarqueeListener and notifies it, then fills whichever of marqueeView and
 * itemsContainer is visible. In marquee mode appendMarqueeItem adds each item to one
 * SpannableStringBuilder, putting an icon image span before the item when it has an icon code and
 * coloring its text. The static initializer reads the icon sizes once from dimensions, and every
 * instance shares them.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import kotlin.LazyKt;

import unnamed.FontManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.MarqueeColorWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.MarqueeColorWidgetDataConfig;
import com.lormevan.consumer.hotel_v2.model.MarqueeWidgetItem;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.MarqueeColorWidgetBindingModel;

import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.ViewExtensionsKt;
import unnamed.BindableView;
import java.util.Collections;
import unnamed.BaseEventWidget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import unnamed.LabelDrawable;
import unnamed.MarqueeColorWidgetBinding;
import unnamed.MarqueeWidgetBinderKt;
import unnamed.MarqueeWidgetNoteBinding;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;
import unnamed.AppUtils2;
import unnamed.WeakMarqueeListener;

public final class MarqueeColorWidgetView extends FrameLayout implements BindableView<MarqueeColorWidgetConfig> {
    /**
     * Companion has no members beyond its constructors.
     */
    public static final Companion companion;
    public static final float iconSizeMedium;
    public final Lazy<MarqueeColorWidgetBinding> bindingLazy;
    public static final float iconSizeXSmall;
    public WeakMarqueeListener marqueeListener;
    
    static {
        companion = new Companion(null);
        // Read once when the class loads; the medium size is used for the icon glyph's text and
        // bounds, the x-small size for the composite drawable's bounds.
        iconSizeMedium = ResourceUtils.getDimension(R.dimen.icon_size_medium);
        iconSizeXSmall = ResourceUtils.getDimension(R.dimen.icon_size_x_small);
    }
    
    public MarqueeColorWidgetView(final Context context, final AttributeSet attributeSet, final int n, final int n2, final DefaultConstructorMarker defaultConstructorMarker) {
        // Same default-argument mask as the restrictions widget: bit 2 nulls attrs, bit 4 zeroes
        // the style.
        this(context, (n2 & 0x2) != 0x0 ? null : attributeSet, (n2 & 0x4) != 0x0 ? 0 : n);
    }
    
    public MarqueeColorWidgetView(final Context context, final AttributeSet attributeSet, final int n) {
        super(context, attributeSet, n);
        this.bindingLazy = LazyKt.lazy(new MarqueeBindingProvider(context));
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // First access inflates the binding and attaches its root; the title gets its bold
        // typeface once here, not on each bind.
        this.addView(this.getBinding().getRoot());
        FontManager.applyBoldTypeface(this.getBinding().titleView);
    }
    
    /**
     * n is the item's index in the content list and only decides how much spacing comes before the
     * icon.
     */
    public final void appendMarqueeItem(final SpannableStringBuilder spannableStringBuilder, final MarqueeWidgetItem marqueeWidgetItem, final int n) {
        final Number iconCode = marqueeWidgetItem.getIcon_code();
        if (iconCode != null) {
            final int intValue = iconCode.intValue();
            final Drawable drawable = ResourceUtils.getDrawable(this.getContext(), R.drawable.bg_circle_light_green);
            final LabelDrawable markerIconType = new LabelDrawable();
            // The glyph is the string resource IconUtils maps the code to, drawn by LabelDrawable;
            // parseColorOrDefault falls back to text_darkest for the icon color.
            markerIconType.setText(ResourceUtils.getString(IconUtils.getIcon(intValue).iconId));
            markerIconType.setTextColor(AppUtils2.parseColorOrDefault(marqueeWidgetItem.getIcon_color(), ResourceUtils.getColor(R.color.text_darkest)));
            final float iconSizeMedium = MarqueeColorWidgetView.iconSizeMedium;
            markerIconType.setTextSize(iconSizeMedium);
            markerIconType.setMinSize(iconSizeMedium);
            markerIconType.setBounds(0, 0, (int)iconSizeMedium, (int)iconSizeMedium);
            // Circle first and label second, so the label is drawn over the circle.
            final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { drawable, markerIconType });
            final float iconSizeXSmall = MarqueeColorWidgetView.iconSizeXSmall;
            layerDrawable.setBounds(0, 0, (int)iconSizeXSmall, (int)iconSizeXSmall);
            final ImageSpan imageSpan = new ImageSpan(layerDrawable);
            // Index 0 gets three spaces, later items thirty; the span covers the first of the last
            // three, leaving two spaces before the text. E.g. length 12 plus 30 spaces is 42, and
            // the span is [39, 40).
            if (n == 0) {
                spannableStringBuilder.append("   ");
            }
            else {
                spannableStringBuilder.append("                              ");
            }
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after it does not grow the span.
            spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.length() - 3, spannableStringBuilder.length() - 2, 33);
        }
        // Without an icon code the text is appended with no spacing before it.
        final int length = spannableStringBuilder.length();
        spannableStringBuilder.append(marqueeWidgetItem.getText());
        // The color span covers only this item's text, from the length before appending to the new
        // end, with text_darkest as fallback color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils2.parseColorOrDefault(marqueeWidgetItem.getText_color(), ResourceUtils.getColor(R.color.text_darkest))), length, spannableStringBuilder.length(), 33);
    }
    
    private final MarqueeColorWidgetBinding getBinding() {
        return this.bindingLazy.getValue();
    }
    
    @Override
    public void bind(final MarqueeColorWidgetConfig marqueeColorWidgetConfig) {
        if (marqueeColorWidgetConfig != null) {
            final MarqueeColorWidgetDataConfig data = marqueeColorWidgetConfig.getData();
            if (data != null) {
                this.getBinding().setModel(new MarqueeColorWidgetBindingModel(data.getTitle(), data.getTitle_color(), data.getMarquee()));
                final BaseEventWidget widgetPlugin = marqueeColorWidgetConfig.getWidgetPlugin();
                WeakMarqueeListener marqueeListener;
                // A plugin of another type is dropped rather than cast, leaving marqueeListener
                // null.
                if (widgetPlugin instanceof WeakMarqueeListener) {
                    marqueeListener = (WeakMarqueeListener)widgetPlugin;
                }
                else {
                    marqueeListener = null;
                }
                this.marqueeListener = marqueeListener;
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeEvent();
                }
                // Exactly one of the two views is visible, set by the marquee flag.
                ViewExtensionsKt.setVisible(this.getBinding().marqueeView, data.getMarquee());
                ViewExtensionsKt.setVisible(this.getBinding().itemsContainer, data.getMarquee() ^ true);
                if (data.getMarquee()) {
                    final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    List<MarqueeWidgetItem> emptyList;
                    if ((emptyList = data.getContent_list()) == null) {
                        emptyList = Collections.emptyList();
                    }
                    // Bounded by the list size (0 for null) and read with getOrNull, so null
                    // entries are skipped but keep their index; if item 0 is null, item 1 gets
                    // index 1 and the long spacing.
                    for (int size = emptyList.size(), i = 0; i < size; ++i) {
                        final List<MarqueeWidgetItem> content_list = data.getContent_list();
                        MarqueeWidgetItem orNull;
                        if (content_list == null) {
                            orNull = null;
                        }
                        else {
                            orNull = CollectionsKt.getOrNull(content_list, i);
                        }
                        if (orNull != null) {
                            this.appendMarqueeItem(spannableStringBuilder, orNull, i);
                        }
                    }
                    this.getBinding().marqueeView.setText(spannableStringBuilder);
                    // A TextView with marquee ellipsize scrolls only while selected, and
                    // setSelected starts or stops it only on a change, so clearing then setting
                    // restarts it for the new text.
                    this.getBinding().marqueeView.setSelected(false);
                    this.getBinding().marqueeView.setSelected(true);
                }
                else {
                    // Cleared first so a rebind does not add the rows twice.
                    this.getBinding().itemsContainer.removeAllViews();
                    List<MarqueeWidgetItem> emptyList2;
                    if ((emptyList2 = data.getContent_list()) == null) {
                        emptyList2 = Collections.emptyList();
                    }
                    final Iterator<MarqueeWidgetItem> iterator = emptyList2.iterator();
                    while (iterator.hasNext()) {
                        final MarqueeWidgetNoteBinding inflateDefault = MarqueeWidgetNoteBinding.inflate(LayoutInflater.from(this.getContext()));
                        Intrinsics.checkNotNullExpressionValue(inflateDefault, "inflate(LayoutInflater.from(context))");
                        MarqueeWidgetBinderKt.bindMarqueeWidget(inflateDefault, iterator.next());
                        // Each row is added at full width (-1) with wrap-content height (-2).
                        this.getBinding().itemsContainer.addView(inflateDefault.getRoot(), -1, -2);
                    }
                }
            }
        }
    }
    
    @Override
    public void bind(final MarqueeColorWidgetConfig marqueeColorWidgetConfig, final Object o) {
        // The extra argument is ignored.
        this.bind(marqueeColorWidgetConfig);
    }
    
    public static final class Companion
    {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
