/*
 * A widget with a heading above a horizontally scrolling row of tiles, each with a background
 * image, title, subtitle and optional coloured tag. initView inflates the layout, wraps the
 * heading view in a WidgetHost, sets up a horizontal layout manager and adds a scroll listener.
 * bind fills the heading title and installs a new TileAdapter for the config's tiles. One
 * TagListener receives both tile clicks and drag starts. Tile clicks use the listener captured
 * when the adapter is built, while drag starts read the field at event time.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.oyowidget.model.ImageTextTagTileConfig;
import com.lormevan.consumer.oyowidget.model.ImageTextTagWidgetConfig;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.ImageRequestBuilder;
import unnamed.StringUtils4;
import unnamed.WidgetHost;

public class ImageTextTagListWidgetView extends LinearLayout implements BindableView<ImageTextTagWidgetConfig> {

    public RecyclerView    recyclerView;
    public TileAdapter     adapter;
    public HeadingWidgetView headingWidget;
    /**
     * bind updates the heading through this host rather than through headingWidget directly.
     */
    public WidgetHost headingPresenter;
    public Context         context;
    public TagListener     listener;

    public ImageTextTagListWidgetView(Context context) {
        this(context, null);
    }

    public ImageTextTagListWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextTagListWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must be assigned before initView, because initView inflates the layout with
        // this.context.
        this.context = context;
        initView();
    }

    public final void initView() {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.image_text_tag_widget_view, this, true);

        headingWidget = findViewById(R.id.heading_widget);
        headingPresenter = new WidgetHost(headingWidget);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This fires on each change into the dragging state, so once per touch-drag.
                // Settling after a fling does not trigger it, and neither does a scroll started in
                // code. The listener field is read here each time, so a later setListener takes
                // effect immediately.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && listener != null) {
                    listener.onScrollStarted();
                }
            }
        });
    }

    /**
     * Padding goes on the heading view itself, not on this layout.
     */
    public void setHeadingPadding(int left, int top, int right, int bottom) {
        headingWidget.setPadding(left, top, right, bottom);
    }

    /**
     * Padding goes on the RecyclerView that holds the tiles.
     */
    public void setTilesPadding(int left, int top, int right, int bottom) {
        recyclerView.setPadding(left, top, right, bottom);
    }

    @Override
    public void bind(ImageTextTagWidgetConfig config) {
        HeadingWidgetConfig headingWidgetConfig = new HeadingWidgetConfig();
        // Only the title is passed to the heading; its subtitle is never set here.
        headingWidgetConfig.setTitle(config.getTitle());
        headingPresenter.bind(headingWidgetConfig);

        // Each bind replaces the adapter and captures the listener that is current at this moment.
        adapter = new TileAdapter(context, config.getTileConfigList(), listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(ImageTextTagWidgetConfig config, Object o) {
        bind(config);
    }

    /**
     * Drag-start events use the new listener straight away. Tile clicks use it only after the next
     * bind creates a new adapter.
     */
    public void setListener(TagListener listener) {
        this.listener = listener;
    }


    public class TileAdapter extends RecyclerView.Adapter<TileViewHolder> {

        public Context context;
        public List<ImageTextTagTileConfig> tiles;
        public TagListener listener;

        public TileAdapter(Context context, List<ImageTextTagTileConfig> tileConfigs, TagListener listener) {
            tiles = new ArrayList<>();
            // Tiles are copied so the adapter's count does not follow later changes to the
            // caller's list. A null list makes addAll throw.
            tiles.addAll(tileConfigs);

            this.context = context;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(TileViewHolder holder, int position) {
            holder.bind(tiles.get(position));
        }

        @Override
        public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the tile the parent's
            // layout params without adding it to the parent; the RecyclerView attaches it itself.
            View v = LayoutInflater.from(context).inflate(R.layout.image_text_tag_view, parent, false);
            return new TileViewHolder(v, listener);
        }

        @Override
        public int getItemCount() {
            return tiles.size();
        }

    }

    public class TileViewHolder extends RecyclerView.ViewHolder {

        public OyoTextView tagView;
        public OyoTextView titleView;
        public OyoTextView subtitleView;
        public UrlImageView bgImageView;

        public TileViewHolder(View v, final TagListener listener) {
            super(v);

            titleView = v.findViewById(R.id.title);
            subtitleView = v.findViewById(R.id.sub_title);
            tagView = v.findViewById(R.id.tag);
            bgImageView = v.findViewById(R.id.bg_image);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time, so it matches the tile's current
                        // place in the adapter.
                        listener.onTileClick(getAdapterPosition());
                    }
                }
            });
        }

        public void bind(ImageTextTagTileConfig config) {
            titleView.setText(config.getTitle());
            subtitleView.setText(config.getSubtitle());

            // Here context is the outer widget's field. The placeholder drawable is shown until
            // the image loads, and the image gets 3dp corners.
            ImageRequestBuilder.with(context).url(config.getImageUrl())
                    .imageView(bgImageView)
                    .placeholderRes(R.drawable.img_hotel_placeholder)
                    .cornerRadius(AppUtils2.dpToPx(3.0f))
                    .into();

            // INVISIBLE keeps the tag's space, so tiles with and without a tag lay out the same
            // way.
            if (!StringUtils4.isEmpty(config.getTagText())) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(config.getTagText());
                // Both colour strings must be parseable by Color.parseColor, for example in
                // "#RRGGBB" form. Otherwise the call throws IllegalArgumentException.
                tagView.setTextColor(Color.parseColor(config.getTagTextColor()));
                tagView.setSheetColor(Color.parseColor(config.getTagBgColor()));
            } else {
                tagView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Receives tile clicks by adapter position, and a callback each time the user starts dragging
     * the tile row.
     */
    public interface TagListener {

        void onTileClick(int position);

        void onScrollStarted();
    }

}
