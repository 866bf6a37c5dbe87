/*
 * A vertical widget with a heading above a vertical list of IconTitleSubtitleView rows. initView
 * adds the heading view and then the RecyclerView, so their order on screen is fixed. Each bind
 * call builds the heading from the config's title and subtitle and installs a new adapter over the
 * config's row list. The adapter and its view holders capture the click listener when they are
 * created. For row clicks to be reported, setListener must therefore run before the bind that
 * builds the adapter.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.oyowidget.model.IconTitleSubtitleListWidgetConfig;
import com.lormevan.consumer.oyowidget.model.IconTitleSubtitleViewConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.IconTitleSubtitleWidget;
import unnamed.WidgetHost;

public class IconTitleSubtitleListWidgetView extends OyoLinearLayout implements BindableView<IconTitleSubtitleListWidgetConfig> {

    public RecyclerView recyclerView;
    public WidgetHost   headingWidget;

    public IconTitleSubtitleWidget.OnItemClickListener listener;

    public IconTitleSubtitleListWidgetView(Context context) {
        this(context, null);
    }

    public IconTitleSubtitleListWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTitleSubtitleListWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Vertical orientation stacks the two children in the order they are added: heading first,
        // then the list.
        setOrientation(VERTICAL);

        // Heading Widget View
        headingWidget = new WidgetHost(context);

        View headingView = headingWidget.getView();
        LayoutParams headingLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 14dp bottom margin is the only gap between the heading and the first row.
        headingLp.setMargins(0, 0, 0, AppUtils2.dpToPx(14.0f));
        headingView.setLayoutParams(headingLp);

        addView(headingView);

        // Recycler View
        recyclerView = new RecyclerView(context);
        // The list scrolls vertically and is not reversed, so row 0 is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        LayoutParams recyclerViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(recyclerViewLp);

        addView(recyclerView);
    }

    @Override
    public void bind(IconTitleSubtitleListWidgetConfig config) {
        // Heading
        HeadingWidgetConfig headingWidgetConfig = new HeadingWidgetConfig();
        headingWidgetConfig.setTitle(config.getTitle());
        headingWidgetConfig.setSubtitle(config.getSubtitle());

        headingWidget.bind(headingWidgetConfig);

        // Recycler View
        SubtitleListAdapter adapter = new SubtitleListAdapter(
                config.getIconTitleSubtitleViewConfigList(), listener);
        // Setting a new adapter on every bind rebuilds all rows. It also uses whatever listener
        // the field holds at this moment.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(IconTitleSubtitleListWidgetConfig config, Object o) {
        bind(config);
    }

    /**
     * This only affects adapters created by later bind calls; the adapter already installed keeps
     * its old listener.
     */
    public void setListener(IconTitleSubtitleWidget.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The holder expects its item view to be an IconTitleSubtitleView. onCreateViewHolder is the
     * only place that creates one, and the cast in the constructor relies on that.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View v, final IconTitleSubtitleWidget.OnItemClickListener listener) {
            super(v);

            IconTitleSubtitleView iconTitleSubtitleView = (IconTitleSubtitleView) v;
            // Rows get 10dp vertical and 2dp horizontal margins. A LinearLayoutManager adds
            // neighbouring margins together, so two rows end up 20dp apart.
            int verticalMargin = AppUtils2.dpToPx(10.0f);
            int horizontalMargin = AppUtils2.dpToPx(2.0f);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            iconTitleSubtitleView.setLayoutParams(lp);

            iconTitleSubtitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, row clicks are silently dropped.
                    if (listener != null) {
                        // The position is read when the click happens, not when the row was bound,
                        // so it matches the row's current place in the adapter.
                        listener.onItemClick(getAdapterPosition());
                    }

                }
            });
        }
    }

    public class SubtitleListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        public List<IconTitleSubtitleViewConfig>           items;
        public IconTitleSubtitleWidget.OnItemClickListener listener;

        public SubtitleListAdapter(List<IconTitleSubtitleViewConfig> configs,
                                   IconTitleSubtitleWidget.OnItemClickListener listener) {
            // Rows are copied into the adapter's own list, so later changes to the caller's list
            // do not change the item count. A null list makes addAll throw a NullPointerException.
            items = new ArrayList<>();
            items.addAll(configs);
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            IconTitleSubtitleViewConfig config = items.get(position);
            IconTitleSubtitleView iconTitleSubtitleView = (IconTitleSubtitleView) holder.itemView;
            iconTitleSubtitleView.setData(config);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are built in code with the outer view's context, and the parent argument is not
            // used.
            return new ItemViewHolder(new IconTitleSubtitleView(getContext()), listener);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
