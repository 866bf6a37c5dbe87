/*
 * Shows a titled list of hero deal offers. bind stores the config and its widget plugin, sets the
 * title and hands the config to the adapter. Image loads in the list report completion to the
 * plugin, and scrolling reports each newly visible position to it once per bound config. The
 * plugin is set only in bind, so both reports depend on bind having run first.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.HeroDealConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BindableView;
import unnamed.DrawableUtils;
import unnamed.ListDividerDecoration;
import unnamed.HeroDealAdapter;
import unnamed.WidgetPlugin;

/**
 * A View that shows a list of offers.
 */
public class HeroDealView extends OyoLinearLayout implements BindableView<HeroDealConfig> {

    public RecyclerView offerList;
    public OyoTextView titleView;
    public LinearLayoutManager layoutManager;
    public HeroDealAdapter adapter;
    public HeroDealConfig config;
    public WidgetPlugin widgetPlugin;
    public int loadedCount = 0;
    /**
     * Reports completion on success and on failure alike, so the plugin hears once per finished
     * load; returning false lets Glide handle the result as usual.
     */
    public RequestListener<Drawable> imageLoadListener = new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            widgetPlugin.onLoadComplete();
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            widgetPlugin.onLoadComplete();
            return false;
        }
    };

    public HeroDealView(Context context) {
        this(context, null);
    }

    public HeroDealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeroDealView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_hero_deal, this, true);
        setOrientation(VERTICAL);

        titleView = findViewById(R.id.tv_hd_title);
        offerList = findViewById(R.id.rv_hd_offer_list);
        // The layout manager comes from the inflated layout and is set back on the list; the
        // scroll listener reads this reference.
        layoutManager = (LinearLayoutManager) offerList.getLayoutManager();
        adapter = new HeroDealAdapter(getContext(), null, imageLoadListener);
        offerList.setLayoutManager(layoutManager);

        ListDividerDecoration decoration = new ListDividerDecoration(getContext(), 0);
        // Items are separated by a transparent divider whose size argument is 8.
        decoration.setDivider(DrawableUtils.createDividerDrawable(getContext(), 8, R.color.transparent));
        offerList.addItemDecoration(decoration);

        offerList.setAdapter(adapter);
        offerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with loadedCount 0 and last visible position 2, positions 0, 1 and 2
                // are reported and loadedCount becomes 3, so later scrolls report only positions
                // after that. A result of -1, meaning no visible item, reports nothing.
                int visibleItemCount = layoutManager.findLastVisibleItemPosition();
                while (loadedCount <= visibleItemCount) {
                    widgetPlugin.onItemVisible(loadedCount);
                    loadedCount++;
                }
            }
        });
    }

    @Override
    public void bind(HeroDealConfig config) {
        // An equal config is skipped, so rebinding the same data does not reset the visibility
        // count.
        if (this.config != null && this.config.equals(config)) {
            return;
        }

        this.config = config;
        // Resetting the count lets the new config's positions be reported again from 0.
        loadedCount = 0;
        widgetPlugin = (WidgetPlugin) config.getWidgetPlugin();
        titleView.setText(config.getTitle());
        adapter.setConfig(config);
    }

    @Override
    public void bindWithPayload(HeroDealConfig item, Object payload) {
        bind(item);
    }
}
