/*
 * A RecyclerView adapter over widget configs in which each item's view type is its config's int
 * type. Type 140 gets a header holder, 141 a transaction item holder and 183 a filter holder. Each
 * bind writes the row position into the config before binding the widget. updateConfigAt places a
 * filter config at a valid index: it updates or removes an existing type-183 row there, or inserts
 * the filter in front of any other row.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsFilterConfig;

import java.util.List;

public class WidgetListAdapter2 extends BaseRecyclerAdapter<OyoWidgetConfig> {
    public final RewardsTransactionListener callback;
    public Context context;
    public RewardsConfigMapper mapper;

    public WidgetListAdapter2(Context context, String sessionId, RewardsTransactionListener listener) {
        super(context);
        this.context = context;
        this.callback = listener;
        mapper = new RewardsConfigMapper(sessionId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 140: header, 141: transaction item, 183: filter
        switch (viewType) {
            case 140:
                return new RewardsHeaderViewHolder(new RewardsHeaderWidgetCreator(context));
            case 141:
                return new RewardsTransactionViewHolder(new RewardsTransactionItemWidget(context),
                        callback);
            case 183:
                return new RewardsFilterViewHolder(new RewardsFilterWidget(context), callback);
        }
        return null;
    }

    public final void insertFilterConfig(int index, RewardsFilterConfig config) {
        if (config.getFilters() == null) {
            return;
        }
        items.add(index, config);
        notifyItemInserted(index);
    }

    public final void updateFilterConfig(int index, RewardsFilterConfig config) {
        if (config.getFilters() == null) {
            // A filter config with null filters removes the row; one with filters replaces the row
            // in place.
            items.remove(index);
            notifyItemRemoved(index);
        } else {
            items.set(index, config);
            notifyItemChanged(index);
        }
    }

    public void setItems(List<OyoWidgetConfig> configs) {
        items.clear();
        if (!AppUtils2.isNullOrEmptyCollection(configs)) {
            items.addAll(configs);
        }
        notifyDataSetChanged();
        // onItemsReset and then onItemsLoaded run after the notify, even when configs was null or
        // empty.
        onItemsReset();
        onItemsLoaded();
    }

    public void updateConfigAt(int position, RewardsFilterConfig config) {
        if (!AppUtils2.isValidIndex(items, position)) {
            return;
        }
        final OyoWidgetConfig oyoWidgetConfig = items.get(position);
        // For example, if position 2 holds a type-183 item, that item is updated or removed. If it
        // holds a 141 item, the filter is inserted at 2 and the 141 item moves to 3. If that
        // filter has null filters, nothing changes.
        if (oyoWidgetConfig.getTypeInt() == 183) {
            updateFilterConfig(position, config);
        } else {
            insertFilterConfig(position, config);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getTypeInt();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WidgetViewHolder wvh = (WidgetViewHolder) holder;
        final OyoWidgetConfig bannerConfig = items.get(position);
        // The position is rewritten into the config on every bind, so the widget sees its current
        // row index.
        bannerConfig.setPosition(position);
        wvh.widget.bindConfig(bannerConfig);
    }

}
