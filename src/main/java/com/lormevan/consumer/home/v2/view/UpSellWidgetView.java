/*
 * Up-sell widget: a vertical layout holding a title and a RecyclerView of UpSellItemView cards.
 * The constructor wires an adapter and a transparent spacing divider, then creates an
 * UpSellPresenter with an action handler, a tracker and this view. bind passes the config to the
 * presenter, which supplies items and the title through setItems and setTitleText. The adapter
 * applies a CacheHelper diff to its list with per-position notifications, then copies in the new
 * list. The presenter is also every card's ActionListener, so clicks go back to it with an index
 * and a URL. The context must be a BaseActivity because the constructor casts it.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.UpSellItem;
import com.lormevan.consumer.home.v2.model.configs.UpSellConfig;
import com.lormevan.consumer.home.v2.presenters.UpSellPresenter;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionHandler2;
import unnamed.BindableView;
import unnamed.CacheHelper;
import unnamed.ConfigDiffResult;
import unnamed.DiffEntry;
import unnamed.DrawableUtils;
import unnamed.HomePageTracker;
import unnamed.ListDividerDecoration;
import unnamed.UpSellView;

public class UpSellWidgetView extends OyoLinearLayout implements BindableView<UpSellConfig>, UpSellView {
    public OyoTextView titleView;

    public ItemAdapter adapter;
    public final UpSellPresenter presenter;

    public UpSellWidgetView(Context context) {
        this(context, null);
    }

    public UpSellWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpSellWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_upsell_widget, this, true);

        setOrientation(VERTICAL);
        // Turning off clipping lets card corners and shadows draw past the padding and the child
        // bounds.
        setClipToPadding(false);
        setClipChildren(false);

        RecyclerView dataList = findViewById(R.id.uwv_data_list);
        titleView = findViewById(R.id.uwv_title);

        // The RecyclerView must already have a LinearLayoutManager from the layout; the divider
        // takes its orientation from it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) dataList.getLayoutManager();
        ListDividerDecoration divider = new ListDividerDecoration(getContext(), layoutManager.getOrientation());
        // The divider is transparent, so it adds space between cards without drawing a visible
        // line.
        divider.setDivider(DrawableUtils.createDividerDrawable(getContext(), 12, R.color.transparent));
        dataList.addItemDecoration(divider);

        // The adapter is created before the presenter, so it exists before any setItems call comes
        // through the view.
        adapter = new ItemAdapter();
        dataList.setAdapter(adapter);

        // This cast requires the context to be a BaseActivity.
        ActionHandler2 handler = new ActionHandler2((BaseActivity) context);
        HomePageTracker logger = new HomePageTracker();
        presenter = new UpSellPresenter(handler, logger, this);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public UpSellItemView itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always creates an UpSellItemView.
            this.itemView = (UpSellItemView) itemView;
            // RecyclerView children need RecyclerView.LayoutParams, so these replace the card's
            // own params: full width, wrap-content height.
            this.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(UpSellItem item) {
            itemView.bind(item);
        }
    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {


        public final List<UpSellItem> items = new ArrayList<>();

        /**
         * Computes the change entries between the current list and an incoming list for applyDiff.
         */
        public final CacheHelper differ = new CacheHelper();
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            UpSellItemView itemView = new UpSellItemView(parent.getContext());
            // All cards share the presenter as their click listener.
            itemView.setActionListener(presenter);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // The index is set before binding, so clicks report the position this holder was last
            // bound at.
            holder.itemView.setItemIndex(position);
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<UpSellItem> items) {
            // A null list or an equal list (compared element by element) leaves the list and the
            // notifications untouched.
            if(items == null || this.items.equals(items))
                return;

            // applyDiff changes this.items in place, so the diff is computed against the list the
            // RecyclerView currently shows.
            applyDiff(items);

            // The list is replaced after the diff, so it matches the new items exactly.
            this.items.clear();
            this.items.addAll(items);
        }

        public final void applyDiff(List<UpSellItem> newItems){
            ConfigDiffResult result = differ.calculateDiff(this.items, newItems);

            // With no changes, nothing is notified, but setItems still replaces the list
            // afterwards.
            if (result.getChanges().size() <= 0)
                return;

            // Entries are applied in the order they are listed, and each one uses the list as
            // already changed by the entries before it; for example, a delete entry at position 1
            // removes index 1 and notifies a removal at 1.
            for (DiffEntry entry : (List<DiffEntry>) result.getChanges()) {
                int position = entry.getPosition();
                switch (entry.getType()){
                    case 1: // Insert
                        // Inserts go to the entry's position, matching the notify.
                        items.add(position, (UpSellItem) entry.getItem());
                        notifyItemInserted(position);
                    break;
                    case 2: // Delete
                        items.remove(position);
                        notifyItemRemoved(position);
                    break;
                    // The update case needs no break because it is the last case; any type other
                    // than 1, 2 or 3 is skipped.
                    case 3: // Update
                        items.set(position, (UpSellItem) entry.getItem());
                        notifyItemChanged(position);
                }
            }
        }
    }


    @Override
    public void bindWithPayload(UpSellConfig config, Object payload) {
        // The payload is ignored, so a payload update rebinds the whole config.
        bind(config);
    }

    @Override
    public void bind(UpSellConfig config) {
        // The presenter is final and set in the constructor, so no null check is needed here,
        // unlike in SearchWidgetView.
        presenter.setConfig(config);
    }

    @Override
    public void setItems(List<UpSellItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
