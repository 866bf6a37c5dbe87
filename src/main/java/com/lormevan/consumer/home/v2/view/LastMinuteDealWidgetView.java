/*
 * Shows a horizontal, scrollable list of last-minute hotel deals with a title, an optional
 * subtitle, and either a loaded view or a shimmering placeholder. The list setup happens once at
 * construction, and bind can then be called repeatedly with configs. Each bind resets the
 * seen-position counter, updates the adapter and switches between the loaded and shimmer states. A
 * scroll listener, two hotel-selection callbacks and an image-load listener all report through the
 * widgetPlugin taken from the most recently bound config. Hotel taps are also sent to the
 * ActionHandler2 so it can open the hotel.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.home.v2.model.configs.LastMinuteDealWidgetConfig;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BindableView;
import unnamed.WeakCallbackProxy;
import unnamed.HotelSelectionListener;
import unnamed.DrawableUtils;
import unnamed.LastMinuteDealAdapter;
import unnamed.StringUtils4;
import unnamed.ListDividerDecoration;
import unnamed.ActionHandler2;

/**
 * View for Last Minute Deals Widget Screen
 */
public class LastMinuteDealWidgetView extends LinearLayout implements BindableView<LastMinuteDealWidgetConfig> {
    public RecyclerView recyclerView;
    public LastMinuteDealAdapter adapter;
    public ActionHandler2 navigator;
    public LastMinuteDealWidgetConfig config;
    /**
     * Taken from the config in each bind, so it holds nothing until the first bind; the scroll
     * listener and both listener fields call it without a null check.
     */
    public WeakCallbackProxy widgetPlugin;
    public OyoShimmerLayout shimmerLayout;
    public View loadView;
    public OyoTextView titleView;
    public OyoTextView subtitleView;
    /**
     * Next item position not yet reported as seen; it only grows, so each position is reported at
     * most once per bound config.
     */
    public int index = 0;

    public LastMinuteDealWidgetView(Context context) {
        this(context, null);
    }

    public LastMinuteDealWidgetView(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    /**
     * Both shorter constructors chain here. The hotelListener and imageListener field initializers
     * run after super returns and before initViews, so the adapter built in initViews gets
     * non-null listeners.
     */
    public LastMinuteDealWidgetView(Context context, AttributeSet attributeset, int style) {
        super(context, attributeset, style);
        initViews(context);
    }


    public final void initViews(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated children directly to this LinearLayout, which is why
        // findViewById on this view finds them right after.
        inflater.inflate(R.layout.last_minute_widget_view, this, true);
        setOrientation(VERTICAL);

        shimmerLayout = findViewById(R.id.last_minute_deal_shimmer);
        loadView = findViewById(R.id.last_minute_deal_load);
        titleView = findViewById(R.id.last_minute_title);
        subtitleView = findViewById(R.id.last_minute_sub_title);

        recyclerView = findViewById(R.id.last_minute_rv);
        final LinearLayoutManager layoutManager = new
                LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new LastMinuteDealAdapter(hotelListener, imageListener);
        final ListDividerDecoration decoration = new ListDividerDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        // A transparent divider only adds spacing between the horizontal cards; it is not meant to
        // be seen.
        decoration.setDivider(DrawableUtils.createDividerDrawable(getContext(), 8, R.color.transparent));
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(adapter);
        // The context must be a BaseActivity, or this cast throws ClassCastException while the
        // view is being built.
        navigator = new ActionHandler2((BaseActivity) context);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With no visible items this returns RecyclerView.NO_POSITION (-1), so the loop
                // below does not run.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Catches up on every position passed since the last report, so one large scroll
                // reports them all. For example, with index 2 and last visible 5, positions 2, 3,
                // 4 and 5 are reported and index becomes 6.
                while (index <= lastVisibleItemPosition) {
                    if (config != null) {
                        widgetPlugin.onRangeChanged(index, config.getPosition());
                    } else {
                        widgetPlugin.onRangeChanged(index, -1);
                    }
                    index++;
                }

            }
        });
    }

    /**
     * Only data states 3, 1 and 2 change visibility, and any other value leaves both views as they
     * are. State 3 shows the loaded view and stops the shimmer, while 1 and 2 show the shimmer
     * placeholder.
     */
    public final void bindDataState(final LastMinuteDealWidgetConfig config) {
        if (config.getDataState() == 3) {
            widgetPlugin.onSelected(config.getPosition());
            loadView.setVisibility(VISIBLE);
            shimmerLayout.setVisibility(GONE);
            shimmerLayout.stopShimmer();
        } else if (config.getDataState() == 2 || config.getDataState() == 1) {
            widgetPlugin.onEmpty();
            loadView.setVisibility(GONE);
            shimmerLayout.setVisibility(VISIBLE);
            // Starting the shimmer is posted to the view's message queue so it begins after the
            // view has become visible and been laid out.
            shimmerLayout.post(new Runnable() {
                @Override
                public void run() {
                    shimmerLayout.startShimmer();
                }
            });
        }
    }

    @Override
    public void bind(final LastMinuteDealWidgetConfig config) {
        // Rebinding an equal config returns early, which keeps index and skips duplicate adapter
        // updates and plugin calls.
        if (this.config != null && this.config.equals(config)) {
            return;
        }

        this.config = config;
        // A new config restarts seen-position reporting from the first item.
        index = 0;
        widgetPlugin = (WeakCallbackProxy) config.getWidgetPlugin();
        titleView.setText(config.getTitle());
        if (!StringUtils4.isEmpty(config.getSubTitle())) {
            subtitleView.setText(config.getSubTitle());
            subtitleView.setVisibility(VISIBLE);
        } else {
            subtitleView.setVisibility(GONE);
        }

        if (config.getDataState() == 3) {
            // The adapter receives data only in state 3; in the loading states the list keeps
            // whatever it last showed.
            adapter.updateWidget(config);
        }

        bindDataState(config);
    }

    @Override
    public void bindWithPayload(LastMinuteDealWidgetConfig data, Object payload) {
        // The payload is not inspected, so this goes through bind's equality check like any full
        // bind.
        bind(data);
    }

    public HotelSelectionListener hotelListener = new HotelSelectionListener() {
        @Override
        public void onHotelSelected(Hotel hotel, int index, SearchParams searchParams, int originalPosition) {
            widgetPlugin.onPositionChanged(index);
            navigator.openHotel(hotel, searchParams);
        }

        @Override
        public void onHotelSelectedWithFlag(Hotel hotel, int flag, boolean showBreakFastFlag, int index, SearchParams searchParams) {
            if (config != null) {
                // The hotel id is sent as a string together with the widget's position, or -1 if
                // no config has been bound.
                widgetPlugin.onMessage(flag, String.valueOf(hotel.id), config.getPosition());
            } else {
                widgetPlugin.onMessage(flag, String.valueOf(hotel.id), -1);
            }
            navigator.openHotel(hotel, flag, showBreakFastFlag, index, searchParams);
        }
    };

    /**
     * Both callbacks return false, which in Glide means the request continues with its default
     * handling, so the image or error drawable is still set on the target.
     */
    public RequestListener<Drawable> imageListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException estatus, Object o,
                                    Target<Drawable> target, boolean isFirstResource) {
            widgetPlugin.onError();
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable bitmap, Object o,
                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            widgetPlugin.onError();
            return false;
        }
    };

}
