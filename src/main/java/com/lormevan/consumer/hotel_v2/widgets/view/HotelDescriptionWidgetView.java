package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.DescriptionData;
import com.lormevan.consumer.hotel_v2.model.HotelDescriptionWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelDescriptionBindingModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BaseHotelDescriptionBinding;
import unnamed.BindableView;
import unnamed.ImpressionListener;
import unnamed.ResourceUtils;

/**
 * The hotel page's description widget: title, feature tags and a description that a tap on its
 * toggle expands or collapses. The tap is reported to the config's plugin.
 */
public final class HotelDescriptionWidgetView extends FrameLayout
        implements BindableView<HotelDescriptionWidgetConfig> {

    public final BaseHotelDescriptionBinding binding;
    public HotelDescriptionWidgetConfig config;
    public boolean expanded;

    // Default-argument constructor: mask bit 2 drops attrs, mask bit 4 drops defStyleAttr.
    public HotelDescriptionWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HotelDescriptionWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = BaseHotelDescriptionBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setOnClickListener(view -> toggleDescription());
    }

    public final void toggleDescription() {
        expanded = !expanded;
        binding.setExpanded(expanded);
        if (config != null && config.getWidgetPlugin() instanceof ImpressionListener) {
            ((ImpressionListener) config.getWidgetPlugin()).onClicked(String.valueOf(config.getId()));
        }
    }

    @Override
    public void bind(HotelDescriptionWidgetConfig config) {
        this.config = config;
        DescriptionData data = config.getDescriptionData();
        String description = data == null ? null : data.getDescriptionText();
        binding.setModel(new HotelDescriptionBindingModel(config.getTitle(),
                ResourceUtils.getString(R.string.show_less), ResourceUtils.getString(R.string.show_more),
                data == null ? null : data.getFeatureList(), description, !TextUtils.isEmpty(description)));
        binding.setExpanded(expanded);
        binding.executePendingBindings();
    }
}
