/*
 * Shows a titled, horizontal list of items for a bound config. It reports to that config's widget
 * plugin each item as it first comes into view, and each image load that finishes. The constructor
 * runs initView, which inflates the layout, builds the adapter around imageListener, sets a
 * horizontal layout manager with transparent spacing, and installs the scroll listener. bind
 * stores a new config, takes its plugin, resets the viewed-item counter and then hands the config
 * to the adapter. Both listeners call widgetPlugin, so they rely on bind having already set it.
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
import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BindableView;
import unnamed.DividerDecoration;
import unnamed.DrawableUtils;
import unnamed.ProductLaunchesAdapter;
import unnamed.WidgetConfigMapper;
import unnamed.WidgetPlugin;

public class ProductLaunchesView extends OyoLinearLayout implements BindableView<ProductLaunchesConfig> {

    /**
     * Last bound config; bind compares against it with equals, so binding equal data a second time
     * changes nothing.
     */
    public ProductLaunchesConfig config;
    /**
     * Plugin cast from the bound config's getWidgetPlugin; it receives the item-viewed and
     * image-loaded callbacks.
     */
    public WidgetPlugin widgetPlugin;

    public OyoTextView titleText;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public ProductLaunchesAdapter adapter;
    /**
     * Index of the next item not yet reported as viewed; it only grows, so an item is never
     * reported twice for the bound config.
     */
    public int nextPosition = 0;

    public ProductLaunchesView(Context context) {
        this(context, null);
    }

    public ProductLaunchesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductLaunchesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public final void initView(Context context) {
        // Attaches the inflated layout to this view, so the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.product_launches_view, this, true);
        setOrientation(VERTICAL);

        titleText = findViewById(R.id.tv_plv_title);
        recyclerView = findViewById(R.id.rv_plv_list);
        // imageListener is a field initializer, so it is already assigned when the constructor
        // body reaches initView.
        adapter = new ProductLaunchesAdapter(getContext(), null, imageListener);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DividerDecoration itemDecoration = new DividerDecoration(getContext(), RecyclerView.HORIZONTAL);
        // The divider is transparent, so it only adds a gap between neighbouring items.
        itemDecoration.setDivider(DrawableUtils.createDividerDrawable(getContext(), 8, R.color.transparent));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When no item is visible this is -1, so the loop below does not run. Example:
                // with nextPosition 0 and items 0 to 2 visible, it reports 0, 1 and 2 and leaves
                // nextPosition at 3. Scrolling back then reports nothing.
                int end = layoutManager.findLastVisibleItemPosition();
                // report every item up to the last visible one exactly once
                while(nextPosition <= end){
                    widgetPlugin.onItemViewed(nextPosition);
                    nextPosition++;
                }
            }
        });
    }

    @Override
    public void bind(ProductLaunchesConfig item) {
        // Returning early also keeps nextPosition, so items already reported are not reported
        // again.
        if (config != null && config.equals(item)) {
            return;
        }
        config = item;
        // Restarts reporting from the first item of the new config.
        nextPosition = 0;
        widgetPlugin = (WidgetPlugin) config.getWidgetPlugin();
        titleText.setText(item.getTitle());
        adapter.setSource(WidgetConfigMapper.widgetKey(config));
        adapter.updateConfig(item);
    }

    @Override
    public void bindWithPayload(ProductLaunchesConfig item, Object payload) {
        // The payload is ignored; this does a full bind.
        bind(item);
    }

    /**
     * Success and failure both call onImageLoaded, so the plugin hears about every finished load.
     * Returning false lets Glide go on with its default handling of the target.
     */
    public RequestListener<Drawable> imageListener = new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            widgetPlugin.onImageLoaded();
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            widgetPlugin.onImageLoaded();
            return false;
        }
    };
}
