/*
 * Shows a titled grid of primary booking actions in a RecyclerView and acts as the widget callback
 * for a BcpPrimaryActionConfig. The binding, the grid layout manager and the adapter are each
 * built by a supplier handed to LazyKt.lazy. They are read back through getBinding, getLayoutManager and
 * getAdapter, which index delegatedProperties at 0, 1 and 2. The constructor builds the layout
 * once through initLayout. After that, onConfigReady, also reached through onConfigUpdated, fills
 * the title, the grid width and the adapter data, and passes the stored logger and sheet listener
 * on to the adapter.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpPrimaryActionConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpPrimaryActionData;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBottomSheetView;

import unnamed.AppUtils2;
import unnamed.BcpPrimaryActionsAdapter;
import unnamed.BookingConfirmationTracker;
import unnamed.BooleanUtils;
import unnamed.GridSpacingItemDecoration;
import unnamed.OyoWidgetCallback;
import unnamed.ViewBcpPrimaryActionBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BcpPrimaryActionWidgetView extends FrameLayout implements OyoWidgetCallback<BcpPrimaryActionConfig> {
    /**
     * Order matters here: index 0 is binding, 1 is layoutManager and 2 is adapter, matching the
     * getters below.
     */
    public static final KProperty[] delegatedProperties;
    public final Lazy adapterLazy;
    public final Lazy bindingLazy;
    public final Lazy layoutManagerLazy;
    /**
     * Read only when a config is bound, so it must be set before onConfigReady to reach the
     * adapter.
     */
    public BookingConfirmationTracker logger;
    public BcpBottomSheetView.InteractionListener sheetInteractionListener;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BcpPrimaryActionWidgetView.class), "binding", "getBinding()Lcom/lormevan/consumer/databinding/ViewBcpPrimaryActionBinding;");
        Reflection.property1(bindingProperty);
        PropertyReference1Impl layoutManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BcpPrimaryActionWidgetView.class), "layoutManager", "getLayoutManager()Landroidx/recyclerview/widget/GridLayoutManager;");
        Reflection.property1(layoutManagerProperty);
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BcpPrimaryActionWidgetView.class), "adapter", "getAdapter()Lcom/lormevan/consumer/bookingconfirmation/view/adapters/BcpPrimaryActionsAdapter;");
        Reflection.property1(adapterProperty);
        delegatedProperties = new KProperty[]{bindingProperty, layoutManagerProperty, adapterProperty};
        new Companion(null);
    }

    @Override
    public void onConfigUpdated(BcpPrimaryActionConfig bcpPrimaryActionConfig, Object obj) {
        // The extra argument is ignored, and an update rebinds the whole config.
        onConfigReady(bcpPrimaryActionConfig);
    }

    private final BcpPrimaryActionsAdapter getAdapter() {
        Lazy lazy = this.adapterLazy;
        KProperty kProperty = delegatedProperties[2];
        return (BcpPrimaryActionsAdapter) lazy.getValue();
    }

    private final ViewBcpPrimaryActionBinding getBinding() {
        Lazy lazy = this.bindingLazy;
        KProperty kProperty = delegatedProperties[0];
        return (ViewBcpPrimaryActionBinding) lazy.getValue();
    }

    private final GridLayoutManager getLayoutManager() {
        Lazy lazy = this.layoutManagerLazy;
        KProperty kProperty = delegatedProperties[1];
        return (GridLayoutManager) lazy.getValue();
    }

    public final void initLayout() {
        // The values -1 and -2 give match-parent width and wrap-content height.
        setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        addView(getBinding().getRoot());
        getBinding().tvBcpPrimaryWidgetTitle.resetTypeface();
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(getLayoutManager());
        // The spacing decoration starts at 3 columns with 8 dp gaps converted to pixels, and
        // onConfigReady replaces it when the span changes.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils2.dpToPx((float) 8)));
        recyclerView.setAdapter(getAdapter());
    }

    public BcpPrimaryActionWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // All three fields are assigned before initLayout because initLayout and setupRecyclerView
        // read every one of them.
        this.bindingLazy = LazyKt.lazy(() -> ViewBcpPrimaryActionBinding.inflate(LayoutInflater.from(context)));
        // The grid starts at 3 columns. onConfigReady may change the span later.
        this.layoutManagerLazy = LazyKt.lazy(() -> new GridLayoutManager(context, 3));
        this.adapterLazy = LazyKt.lazy(() -> new BcpPrimaryActionsAdapter(context));
        initLayout();
    }

    public final BookingConfirmationTracker getLogger() {
        return this.logger;
    }

    public final BcpBottomSheetView.InteractionListener getSheetInteractionListener() {
        return this.sheetInteractionListener;
    }

    @Override
    public void onConfigReady(BcpPrimaryActionConfig bcpPrimaryActionConfig) {
        BcpPrimaryActionData data;
        TextView textView = getBinding().tvBcpPrimaryWidgetTitle;
        String title = null;
        if (bcpPrimaryActionConfig != null) {
            title = bcpPrimaryActionConfig.getTitle();
        }
        // A missing config or missing title shows an empty title instead of null.
        if (title == null) {
            title = "";
        }
        textView.setText(title);
        // The grid is filled only when the config, its data and the CTA list are all present.
        // Otherwise the adapter keeps its earlier items.
        if (!(bcpPrimaryActionConfig == null || (data = bcpPrimaryActionConfig.getData()) == null || data.getPrimaryActionCtas() == null)) {
            // Only a positive count changes the span. A count of 4 gives four columns, while a
            // count that is not positive keeps the current span, which is 3 at first.
            if (BooleanUtils.intOrZero(bcpPrimaryActionConfig.getData().getGridItemCount()) > 0) {
                GridLayoutManager layoutManager = getLayoutManager();
                Integer gridItemCount = bcpPrimaryActionConfig.getData().getGridItemCount();
                layoutManager.setSpanCount(gridItemCount.intValue());
                RecyclerView recyclerView = getBinding().recyclerView;
                recyclerView.removeItemDecorationAt(0);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(gridItemCount.intValue(), AppUtils2.dpToPx((float) 8)));
            }
            // The logger is read at this moment, so a logger set afterwards reaches the adapter
            // only on the next bind.
            getAdapter().setLogger(this.logger);
            getAdapter().submitList(bcpPrimaryActionConfig.getData().getPrimaryActionCtas());
            // The config's id is passed as the entry point id that click logging sends.
            getAdapter().setEntryPointId(bcpPrimaryActionConfig.getId());
        }
    }

    public final void setLogger(BookingConfirmationTracker bookingConfirmationTracker) {
        this.logger = bookingConfirmationTracker;
    }

    public final void setSheetInteractionListener(BcpBottomSheetView.InteractionListener sheetInteractionListener2) {
        this.sheetInteractionListener = sheetInteractionListener2;
        // The listener is forwarded at once, so the adapter always holds the latest one, including
        // null.
        getAdapter().setBottomSheetListener(this.sheetInteractionListener);
    }

    // Bits 2 and 4 of the mask replace the attribute set and the style with their defaults.
    public BcpPrimaryActionWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
