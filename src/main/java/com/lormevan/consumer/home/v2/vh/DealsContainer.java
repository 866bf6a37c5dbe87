/*
 * A horizontally scrolling strip of deal cards under a title, built from a DealsSectionConfig.
 * Construction inflates the layout and sets up the list once. Each config delivery then creates a
 * new DealWidgetAdapter, attaches it, and hands it the widget key, tracker and deals.
 */
package com.lormevan.consumer.home.v2.vh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.DealsSectionConfig;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.utils.RecyclerViewPager;

import unnamed.AppUtils2;
import unnamed.DealWidgetAdapter;
import unnamed.DividerItemDecoration3;
import unnamed.DrawableUtils;
import unnamed.WidgetConfigMapper;
import unnamed.OyoWidgetCallback;
import unnamed.WidgetTracker;

public class DealsContainer extends LinearLayout implements OyoWidgetCallback<DealsSectionConfig> {

    public OyoTextView titleView;
    public RecyclerViewPager recyclerView;
    public DealWidgetAdapter adapter;

    public DealsContainer(Context context) {
        this(context, null);
    }

    public DealsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DealsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Construction fails with IllegalArgumentException unless the context is a BaseActivity.
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("context should be instance of BaseActivity");
        }

        LayoutInflater.from(context).inflate(R.layout.deals_container, this, true);
        titleView = findViewById(R.id.deals_container_title);
        recyclerView = findViewById(R.id.deal_widget_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // With no item animator, changes to the deals appear without animated transitions.
        recyclerView.setItemAnimator(null);
        // Cards are spaced by a transparent divider, so a gap appears but no line is drawn.
        DividerItemDecoration3 itemDecoration = new DividerItemDecoration3(getContext(), 0);
        Drawable divider = DrawableUtils.createDividerDrawable(getContext(), 8, R.color.transparent);
        itemDecoration.setDividerDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);
        // A maximum pool size of zero for view type 0 means detached views of that type are not
        // kept in the shared recycled pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

    }

    @Override
    public void onConfigReady(DealsSectionConfig config) {
        // A null config, missing data or an empty content list hides the whole container. A later
        // config with deals shows it again.
        if (config == null || config.getData() == null
                || AppUtils2.isEmptyCollection(config.getData().getContentList())) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        titleView.setText(config.getTitle());
        // A new adapter is made on every call, so an update replaces the list rather than changing
        // it in place. The widget plugin must be a WidgetTracker, or the cast below throws
        // ClassCastException.
        adapter = new DealWidgetAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setPageSource(WidgetConfigMapper.widgetKey(config));
        adapter.setTracker((WidgetTracker) config.getWidgetPlugin());
        adapter.setDeals(config.getData().getContentList());
    }

    @Override
    public void onConfigUpdated(DealsSectionConfig config, Object data) {
        onConfigReady(config);
    }
}
