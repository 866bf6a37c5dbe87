/*
 * Shows a titled horizontal list of partnership items and reports each item once, as it first
 * scrolls into view. initView sets up a horizontal RecyclerView with a PartnershipWidgetAdapter
 * and a scroll listener. bind hands a new config to the adapter, takes the event sink from the
 * config and resets the reported count. bindWithPayload ignores the payload and simply calls bind.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BindableView;
import unnamed.PartnershipWidgetAdapter;
import unnamed.WeakWidgetEvents;

public class PartnershipWidgetView extends OyoLinearLayout implements
        BindableView<PartnershipWidgetConfig> {

    public PartnershipWidgetConfig config;
    public PartnershipWidgetAdapter adapter;
    public OyoTextView titleView;
    public RecyclerView recyclerView;
    /**
     * Taken from the config in bind. The scroll listener calls it, so the reports depend on bind
     * having run first.
     */
    public WeakWidgetEvents widgetPlugin;
    /**
     * Count of items already reported visible; items 0..renderedCount-1 are not reported again
     * for the current config.
     */
    public int renderedCount = 0;

    public PartnershipWidgetView(Context context) {
        this(context, null);
    }

    public PartnershipWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartnershipWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.partnership_widget_view, this, true);
        setOrientation(VERTICAL);
        titleView = findViewById(R.id.partnership_widget_title);
        recyclerView = findViewById(R.id.partnership_widget_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PartnershipWidgetAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition returns -1 when nothing is laid out, so the loop
                // then reports nothing.
                int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // report every item once, as soon as it has scrolled into view
                while (renderedCount <= lastCompletelyVisibleItemPosition) {
                    widgetPlugin.onChildCountChanged(renderedCount);
                    // Example: with a count of 0 and last visible position 2, items 0, 1 and 2 are
                    // reported and the count becomes 3. A later scroll to position 4 reports 3 and
                    // 4, and scrolling back reports nothing.
                    renderedCount++;
                }
            }
        });
    }

    @Override
    public void bind(PartnershipWidgetConfig config) {
        // An equal config returns early, so the adapter is not rebound and the reported count is
        // kept, which means no item is reported twice.
        if (this.config != null && this.config.equals(config)) {
            return;
        }
        this.config = config;
        renderedCount = 0;
        // The cast throws ClassCastException if the config's plugin is not a WeakWidgetEvents.
        widgetPlugin = (WeakWidgetEvents) config.getWidgetPlugin();

        adapter.bindConfig(config);
        titleView.setText(config.getTitle());
    }

    @Override
    public void bindWithPayload(PartnershipWidgetConfig config, Object payload) {
        bind(config);
    }
}
