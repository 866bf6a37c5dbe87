/*
 * Shows a heading above a horizontally scrolling grid of title-and-subtitle tiles. init inflates
 * the layout, wraps the heading view in a HeadingBinder and gives the RecyclerView a horizontal
 * GridLayoutManager. bindData sets the heading title, applies the config's span count and installs
 * a new TileAdapter built from the config's tiles. The TileListener held by this view passes into
 * each adapter and from there into each TileViewHolder, so tile taps report an adapter position.
 * Drag starts are reported through the same listener.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HorizontalGridWidgetConfig;
import com.lormevan.consumer.oyowidget.model.TitleSubtitleTileConfig;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeadingBinder;
import unnamed.OyoWidgetCallback;

public class HorizontalGridWidgetView extends LinearLayout implements OyoWidgetCallback<HorizontalGridWidgetConfig> {

    public RecyclerView recyclerView;
    /**
     * Used only when the layout manager is created; each bindData replaces it with the config's
     * span count.
     */
    public int spanCount = 2;
    public HeadingBinder headingBinder;
    public HeadingWidgetView headingView;
    public TileAdapter adapter;
    public Context context;
    public TileListener listener;

    public HorizontalGridWidgetView(Context context) {
        this(context, null);
    }

    public HorizontalGridWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalGridWidgetView(Context context,
                                    AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.horizontal_grid_view, this, true);
        headingView = (HeadingWidgetView) findViewById(R.id.heading_widget);
        headingBinder = new HeadingBinder(headingView);
        recyclerView = (RecyclerView) findViewById(R.id.grid_list);
        // With horizontal orientation the span count is the number of rows, and tiles fill each
        // column top to bottom before the grid extends sideways. For 5 tiles and 2 spans, the
        // columns hold 2, 2 and 1 tiles.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount,
                GridLayoutManager.HORIZONTAL, false));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when the user starts dragging, not when scrolling settles or stops.
                // The field is read at that moment, so a listener set at any time is seen here.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && listener != null) {
                    listener.onScrollIdle();
                }
            }
        });
    }

    @Override
    public void bindData(HorizontalGridWidgetConfig config) {
        HeadingWidgetConfig headingConfig = new HeadingWidgetConfig();
        // Only the title is copied, so no subtitle reaches the heading from this widget.
        headingConfig.setTitle(config.getTitle());
        headingBinder.bind(headingConfig);
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(config.getSpanCount());
        // A new adapter is created on every bind, copying the current tile list and capturing the
        // listener as it is now. A listener set after bindData reaches the tiles only on the next
        // bind.
        adapter = new TileAdapter(context, config.getTileConfigList(), listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(HorizontalGridWidgetConfig config, Object payload) {
        bindData(config);
    }

    public void setHeadingPadding(int left, int top, int right, int bottom) {
        headingView.setPadding(left, top, right, bottom);
    }

    public void setRecyclerPadding(int left, int top, int right, int bottom) {
        recyclerView.setPadding(left, top, right, bottom);
    }

    public interface TileListener {
        void onTileClick(int position);

        void onScrollIdle();
    }

    public void setListener(com.lormevan.consumer.oyowidget.view.HorizontalGridWidgetView.TileListener listener) {
        this.listener = listener;
    }

    public class TileAdapter extends RecyclerView.Adapter<TileViewHolder> {
        public List<TitleSubtitleTileConfig> tiles = new ArrayList<>();
        public Context context;
        public TileListener listener;

        public TileAdapter(Context context, List<TitleSubtitleTileConfig> tileConfigList, TileListener listener) {
            // Copies the list, so later changes to the config's list do not affect the tiles
            // shown.
            tiles.addAll(tileConfigList);
            this.context = context;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return tiles.size();
        }

        @Override
        public void onBindViewHolder(TileViewHolder holder, int position) {
            TitleSubtitleTileConfig config = tiles.get(position);
            holder.titleView.setText(config.getTitle());
            holder.subtitleView.setText(config.getSubtitle());
        }

        @Override
        public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.title_subtitle_tile, parent,
                            false);
            // Holders receive the adapter's captured listener, not the outer view's current field.
            return new TileViewHolder(itemView, listener);
        }
    }

    public class TileViewHolder extends RecyclerView.ViewHolder {
        public OyoTextView titleView;
        public OyoTextView subtitleView;

        public TileViewHolder(View itemView, TileListener listener) {
            super(itemView);
            titleView = (OyoTextView) itemView.findViewById(R.id.title);
            subtitleView = (OyoTextView) itemView.findViewById(R.id.subtitle);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) return;
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is
                    // not bound to a position, and that value is passed on unchanged.
                    listener.onTileClick(getAdapterPosition());
                }
            });
        }
    }
}
