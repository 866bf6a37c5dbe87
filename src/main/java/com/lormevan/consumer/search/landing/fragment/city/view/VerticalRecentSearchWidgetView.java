/*
 * Shows a recent-search widget as a titled vertical list. Construction inflates the layout, then
 * gives the RecyclerView a vertical layout manager, an adapter and an 8dp transparent spacer
 * between rows. bind hides the whole view when the config has no item configs; otherwise it
 * applies the title according to titleMode and hands the config to the adapter. bindWithPayload
 * first replaces titleMode with the payload, so the title choice holds for that bind and any later
 * plain bind.
 */
package com.lormevan.consumer.search.landing.fragment.city.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BindableView;
import unnamed.DrawableUtils;
import unnamed.StringUtils4;
import unnamed.DividerItemDecoration;
import unnamed.RecentSearchWidgetAdapter;
import unnamed.AppUtils2;

/**
 * Displays Recent Search Information vertically
 */
public class VerticalRecentSearchWidgetView extends OyoLinearLayout implements BindableView<RecentSearchWidgetConfig> {
    public OyoTextView titleView;
    public RecentSearchWidgetAdapter adapter;
    public int titleMode;

    public VerticalRecentSearchWidgetView(Context context) {
        this(context, null);
    }

    public VerticalRecentSearchWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRecentSearchWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.vertical_recent_search_widget_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_rsw_recycler_view);
        titleView = (OyoTextView) findViewById(R.id.title);
        // 1 shows the title
        titleMode = 1;
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        GradientDrawable spacer = new GradientDrawable();
        spacer.setShape(GradientDrawable.RECTANGLE);
        // A zero-width, 8dp-tall shape, so the divider acts only as vertical space between rows.
        spacer.setSize(AppUtils2.dpToPx(0.0f), AppUtils2.dpToPx(8.0f));
        spacer.setColor(ContextCompat.getColor(context, R.color.transparent));
        divider.setDivider(spacer);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new RecentSearchWidgetAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public void bind(RecentSearchWidgetConfig config) {
        // config must be non-null; an absent or empty item list hides the view and leaves the
        // adapter untouched.
        if (AppUtils2.isNullOrEmptyCollection(config.getItemConfigs())) {
            this.setVisibility(GONE);
            return;
        }
        if (titleMode == 1) {
            // A null or empty title leaves titleView's visibility as it was, from the layout or an
            // earlier bind.
            if (!StringUtils4.isNullOrEmpty(config.getTitle())) {
                titleView.setVisibility(VISIBLE);
                titleView.setText(config.getTitle());
            }
        } else {
            titleView.setVisibility(GONE);
        }
        this.setVisibility(VISIBLE);
        adapter.bindConfig(config);
    }

    @Override
    public void bindWithPayload(RecentSearchWidgetConfig config, Object payload) {
        // The payload is unboxed to int, so a null payload throws NullPointerException and a
        // non-Integer throws ClassCastException.
        this.titleMode = (int) payload;
        bind(config);
    }

}
