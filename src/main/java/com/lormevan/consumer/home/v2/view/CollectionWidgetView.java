/*
 * A titled, horizontally scrolling collection widget that reports item visibility and image loads
 * to a WidgetPlugin. The adapter is created once in initViews, together with imageLoadListener.
 * onConfigReady binds the config into the adapter and stores the config's plugin. It also adds a
 * scroll listener that reports positions from the layout manager's H() to K() results. Both
 * listeners forward to widgetPlugin, so they depend on onConfigReady having set it.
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
import com.lormevan.consumer.home.v2.model.configs.CollectionWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.CollectionWidgetAdapter;
import unnamed.DividerItemDecoration3;
import unnamed.DrawableUtils;
import unnamed.OyoWidgetCallback;
import unnamed.WidgetPlugin;

public class CollectionWidgetView extends OyoLinearLayout implements OyoWidgetCallback<CollectionWidgetConfig> {
    public OyoTextView titleView;
    public OyoTextView subTitleView;
    public RecyclerView recyclerView;
    public CollectionWidgetAdapter adapter;
    /**
     * Taken from the config on each bind and read by both listeners, so it is null until
     * onConfigReady runs.
     */
    public WidgetPlugin widgetPlugin;
    public LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;

    public CollectionWidgetView(Context context) {
        this(context, null);
    }

    public CollectionWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_collection_widget, this, true);
        setOrientation(VERTICAL);
        titleView = findViewById(R.id.tv_cwv_title);
        subTitleView = findViewById(R.id.tv_cwv_sub_title);
        recyclerView = findViewById(R.id.rv_cwv_recyler_view);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // imageLoadListener is a field initializer, which runs after super() and before initViews.
        // The adapter therefore receives the listener object, not null.
        adapter = new CollectionWidgetAdapter(getContext(), imageLoadListener);
        // Cards are spaced by a transparent divider rather than a drawn line.
        DividerItemDecoration3 itemDecoration = new DividerItemDecoration3(getContext(), 0);
        Drawable drawable = DrawableUtils.createDividerDrawable(getContext(), 8, R.color.transparent);
        itemDecoration.setDividerDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onConfigReady(CollectionWidgetConfig data) {
        String title = data.getTitle();
        String subTitle = data.getSubTitle();
        titleView.setText(title);
        subTitleView.setText(subTitle);
        adapter.setConfig(data);
        // The cast throws ClassCastException if the config's plugin is not a WidgetPlugin.
        widgetPlugin = (WidgetPlugin) data.getWidgetPlugin();

        // Reports every item in the visible range after each scroll
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Reports each position from H() to K() inclusive, and makes no call if K() is
                // less than H(). For example, H()=2 and K()=4 report 2, 3 and 4. The same
                // positions are reported again on every scroll event.
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    widgetPlugin.onItemVisible(i);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onConfigUpdated(CollectionWidgetConfig data, Object payload) {
        onConfigReady(data);
    }

    /**
     * A successful load and a failed one are treated alike: both tell the plugin an image is
     * ready.
     */
    public RequestListener<Drawable> imageLoadListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                    boolean isFirstResource) {
            widgetPlugin.onImageReady();
            // Returning false lets Glide carry on with its normal handling, so the target still
            // shows the error or loaded drawable.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                       DataSource dataSource, boolean isFirstResource) {
            widgetPlugin.onImageReady();
            return false;
        }
    };
}
