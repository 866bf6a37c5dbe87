/*
 * A FrameLayout widget that shows a title, subtitle and image from a
 * TitleSubtitleImageInlineConfig and turns a click into a tracked navigation. bind stores the
 * config, keeps the config's plugin when it is a TitleSubtitleImageInlineWidgetPlugin and attaches
 * it, then gives the data binding a model built from the data fields and loads the image. onClick
 * reads the CTA action URL from the stored config and passes it to the plugin's trackAndOpen. A
 * click therefore does nothing until bind has run with data that carries a CTA URL and a plugin of
 * that type.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lormevan.consumer.hotel_v2.model.TitleSubtitleImageInlineConfig;
import com.lormevan.consumer.hotel_v2.model.TitleSubtitleImageInlineDataConfig;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.TitleSubtitleImageInlineBindingModel;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;

import unnamed.BindableView;
import unnamed.BaseEventWidget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.TitleSubtitleImageBinding;
import unnamed.TitleSubtitleImageInlineWidgetPlugin;

public final class TitleSubtitleImageInlineWidgetView extends FrameLayout implements BindableView<TitleSubtitleImageInlineConfig>, View.OnClickListener {

    /**
     * The last bound config, kept so that onClick can read its CTA.
     */
    public TitleSubtitleImageInlineConfig config;

    /**
     * Set on each bind that has data; it is null when the config's plugin is not the inline type.
     */
    public TitleSubtitleImageInlineWidgetPlugin widgetPlugin;

    /**
     * Lazily inflated binding, read through getBinding.
     */
    public final Lazy bindingLazy;

    // Fills in the default arguments for the parameters flagged in the mask.
    public TitleSubtitleImageInlineWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0, so mask 6
        // gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TitleSubtitleImageInlineWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.bindingLazy = LazyKt.lazy(new TitleSubtitleBindingInflater(context));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // This reads the lazy, so the binding is inflated in the constructor.
        addView(getBinding().getRoot());
    }

    @Override 
    public void bind(TitleSubtitleImageInlineConfig titleSubtitleConfig) {
        // The config is stored even when it has no data, so a later click finds no URL and
        // returns.
        this.config = titleSubtitleConfig;
        TitleSubtitleImageInlineDataConfig titleSubtitleDataConfig = titleSubtitleConfig != null ? titleSubtitleConfig.getData() : null;
        // With no data, the view keeps whatever it showed before.
        if (titleSubtitleDataConfig == null) {
            return;
        }
        TitleSubtitleImageBinding binding = getBinding();
        FontManager.applyBoldTypeface(binding.titleView);
        TitleSubtitleImageInlineWidgetPlugin titleSubtitleImagePlugin = null;
        // Any other BaseEventWidget type, or none, leaves widgetPlugin null, and clicks are then
        // dropped.
        BaseEventWidget defaultBehavior = titleSubtitleConfig != null ? titleSubtitleConfig.getWidgetPlugin() : null;
        if (defaultBehavior instanceof TitleSubtitleImageInlineWidgetPlugin) {
            titleSubtitleImagePlugin = (TitleSubtitleImageInlineWidgetPlugin) defaultBehavior;
        }
        this.widgetPlugin = titleSubtitleImagePlugin;
        if (titleSubtitleImagePlugin != null) {
            // onAttach is called on each bind that reaches this point.
            titleSubtitleImagePlugin.onAttach();
        }
        String titleData = titleSubtitleConfig.getData().getTitle();
        Integer titleSizeData = titleSubtitleConfig.getData().getTitleSize();
        String titleColorData = titleSubtitleConfig.getData().getTitle_color();
        String subtitleData = titleSubtitleConfig.getData().getSubtitle();
        Integer subtitleSizeData = titleSubtitleConfig.getData().getSubtitleSize();
        String colorSubtitle = titleSubtitleConfig.getData().getSubtitle_color();
        String imageData = titleSubtitleConfig.getData().getImage_url();
        Integer imageDataSize = titleSubtitleConfig.getData().getImageSize();

        // The model receives the raw nullable values; no defaults are applied here.
        TitleSubtitleImageInlineBindingModel titleSubtitleWidgetModel = new TitleSubtitleImageInlineBindingModel(titleData, titleSizeData, titleColorData, subtitleData, subtitleSizeData, colorSubtitle, imageData, imageDataSize);
        // The view itself becomes the binding's click listener, so clicks reach onClick.
        binding.setClickListener(this);
        binding.setModel(titleSubtitleWidgetModel);
        // The image is loaded separately from the model, cropped to fit the image view, using the
        // same image URL.
        ImageRequestBuilder.with(getContext()).url(titleSubtitleConfig.getData().getImage_url()).imageView(binding.image).cropToFit(true).into();
    }

    @Override 
    public void bindWithPayload(TitleSubtitleImageInlineConfig titleSubtitleConfig, Object payload) {
        // The payload is ignored and a full rebind is done.
        bind(titleSubtitleConfig);
    }

    private TitleSubtitleImageBinding getBinding() {
        return (TitleSubtitleImageBinding) this.bindingLazy.getValue();
    }

    @Override 
    public void onClick(View view) {
        CTA cta;
        CTAData ctaData;
        // A click before any bind does nothing.
        TitleSubtitleImageInlineConfig config = this.config;
        if (config == null) {
            return;
        }
        String actionUrl = null;
        TitleSubtitleImageInlineDataConfig titleSubtitleDataConfig = config.getData();
        // Any missing link in data, CTA or CTA data leaves actionUrl null, and the click is
        // ignored.
        if (titleSubtitleDataConfig != null && (cta = titleSubtitleDataConfig.getCta()) != null && (ctaData = cta.getCtaData()) != null) {
            actionUrl = ctaData.getActionUrl();
        }
        if (actionUrl == null) {
            return;
        }
        TitleSubtitleImageInlineWidgetPlugin titleSubtitleImagePlugin = this.widgetPlugin;
        if (titleSubtitleImagePlugin != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Tracking and navigation are left to the plugin, with a fixed event label; with no
            // plugin the click is dropped.
            titleSubtitleImagePlugin.trackAndOpen("Show Hotel Details", actionUrl, context);
        }
    }

}
