/*
 * Shows a horizontal strip of promotions fed through PromotionsAdapter, with the whole config
 * handed to the data-bound layout. bind takes the PromotionsWidgetPresenter out of the config's
 * widget plugin. It then passes the data's ratio and promotion list to the adapter and reports a
 * view to that presenter. Taps on a promotion go back to the same presenter through clickListener.
 * A config without data or without a list still updates the layout and presenter, and still tracks
 * the view.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.PromotionItem;
import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetData;

import java.util.List;

import unnamed.BaseEventWidget;
import unnamed.BindableView;
import unnamed.CollectionUtils3;
import unnamed.DataBindingBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import unnamed.PromotionsAdapter;
import unnamed.PromotionsWidgetPresenter;
import androidx.recyclerview.widget.DividerItemDecoration;

public final class PromotionsWidgetView extends FrameLayout implements BindableView<PromotionsWidgetConfig> {

    /**
     * Created lazily by BindingInflater on the first getBinding call, which the constructor makes
     * when it adds the root as a child.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater(getContext()));

    private static final class BindingInflater extends Lambda<DataBindingBase> implements Function0<DataBindingBase> {
        private final Context context;

        BindingInflater(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final DataBindingBase invoke() {
            DataBindingBase inflated = DataBindingBase.inflate(LayoutInflater.from(this.context));
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
            return inflated;
        }

    };

    /**
     * Constructed with clickListener, which Java field initialisers have already set before the
     * constructor body runs.
     */
    public final PromotionsAdapter adapter;

    /**
     * Reads promotionPlugin when the tap happens, so after a rebind taps go to the newest
     * presenter. A tap while no presenter is set is dropped.
     */
    public final PromotionsAdapter.PromotionClickListener clickListener = new PromotionsAdapter.PromotionClickListener() {
        @Override
        public void onPromotionClick(@NonNull PromotionItem promotionItem) {
            Intrinsics.checkNotNullParameter(promotionItem, "promotionItem");
            PromotionsWidgetPresenter plugin = PromotionsWidgetView.this.promotionPlugin;
            if (plugin != null) {
                plugin.onPromotionClicked(promotionItem);
            }
        }
    };

    /**
     * Replaced on every bind with a non-null config, and set to null when the plugin is not a
     * PromotionsWidgetPresenter.
     */
    public PromotionsWidgetPresenter promotionPlugin;


    public PromotionsWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.adapter = new PromotionsAdapter(this.clickListener, context);
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.addView(this.getBinding().getRoot());
        this.getBinding().promotionsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        this.getBinding().promotionsList.setAdapter(this.adapter);
        // Orientation 0 is horizontal, and the transparent drawable of size 8 only adds gaps
        // between promotions.
        DividerItemDecoration divider = new DividerItemDecoration(this.getContext(), 0);
        divider.setDrawable(DrawableUtils.createDividerDrawable(this.getContext(), 8, R.color.transparent));
        this.getBinding().promotionsList.addItemDecoration(divider);
    }

    // Bit 2 of the mask drops attrs, bit 4 drops defStyleAttr (Kotlin default arguments)
    public PromotionsWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void bind(@Nullable PromotionsWidgetConfig config) {
        // A null config is ignored entirely, which keeps the previous layout config, presenter and
        // adapter items.
        if (config != null) {
            this.getBinding().setConfig(config);
            BaseEventWidget widgetPlugin = config.getWidgetPlugin();
            PromotionsWidgetPresenter presenter = widgetPlugin instanceof PromotionsWidgetPresenter ? (PromotionsWidgetPresenter)widgetPlugin : null;
            this.promotionPlugin = presenter;
            PromotionsWidgetData widgetData = config.getData();
            if (widgetData != null) {
                List resolvedPromotions = widgetData.getPromotionsList();
                if (resolvedPromotions != null) {
                    PromotionsWidgetData ratioData = config.getData();
                    if (ratioData != null) {
                        // The ratio is set before updateItems and notifyDataSetChanged, so the
                        // refresh already uses the new ratio.
                        adapter.setRatio(ratioData.getRatio());
                    }
                    adapter.updateItems(CollectionUtils3.copyOf(resolvedPromotions));
                    // Makes every visible item rebind with the new list and ratio.
                    adapter.notifyDataSetChanged();
                }
            }
            PromotionsWidgetPresenter plugin = this.promotionPlugin;
            if (plugin != null) {
                // The view is tracked on every bind with a non-null config, including payload
                // binds, because the payload overload delegates here.
                plugin.trackView();
            }
        }

    }

    @Override
    public void bind(@Nullable PromotionsWidgetConfig config, Object payload) {
        // The payload is ignored, so a partial update rebinds fully.
        bind(config);
    }

    private final DataBindingBase getBinding() {
        return (DataBindingBase) this.binding.getValue();
    }
}
