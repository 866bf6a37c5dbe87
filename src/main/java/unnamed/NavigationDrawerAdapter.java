/*
 * Recycler adapter for navigation drawer items that picks a view holder by each item's view type
 * and binds the item's config to it. The first list replaces a null list with a full refresh.
 * Later lists go through the cache helper, which computes a diff against the current items,
 * applies it, and reports each insert, remove or change as the matching notification. After every
 * diff update the header row, view type 1, is also redrawn. Only header and default rows receive
 * the string callback listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.view.HomeFragmentV2;
import com.lormevan.consumer.home.v2.view.NavigationDrawerFooterView;
import com.lormevan.consumer.home.v2.view.NavigationDrawerHeaderView;
import com.lormevan.consumer.home.v2.view.NavigationDrawerItemView;
import com.lormevan.consumer.home.v2.view.NavigationDrawerWizardView;
import com.lormevan.consumer.home.v2.view.ShimmerDrawerItemView;
import com.lormevan.consumer.home.v2.view.WalletsDrawerItemView;

import java.util.List;

public class NavigationDrawerAdapter extends BaseRecyclerAdapter<NavigationDrawerItemConfig> {

    /**
     * Diff helper reused across updates; applyDiff is handed the current items list before any
     * notification is sent.
     */
    public final CacheHelper differ = new CacheHelper();
    public HomeFragmentV2.StringCallback listener;

    public NavigationDrawerAdapter(Context context, List<NavigationDrawerItemConfig> items, HomeFragmentV2.StringCallback listener) {
        super(context, items);
        this.listener = listener;
    }

    public void setItems(List<NavigationDrawerItemConfig> items) {
        // With no previous list there is nothing to diff against, so the new list is taken as is
        // and every row is redrawn.
        if (this.items == null) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            dispatchDiffUpdates(items);
        }
    }

    /**
     * Returns the position of the first non-null config with view type 1, or NO_POSITION for a
     * null or empty list or when no header exists; for example, types [10, 1, 1] give 1.
     */
    public final int findHeaderIndex(List<NavigationDrawerItemConfig> configs) {
        if (AppUtils2.isNullOrEmptyCollection(configs)) {
            return RecyclerView.NO_POSITION;
        }

        int index = 0;
        for (NavigationDrawerItemConfig config : configs) {
            // view type 1 is the header
            if (config != null && config.getItemViewType() == 1) {
                return index;
            }
            index++;
        }

        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the recycler can ask before the first setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on items being non-null and position in range, which holds since the recycler
        // only asks for positions below getItemCount.
        return items.get(position).getItemViewType();
    }

    @Override
    public NavigationDrawerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type codes: 1 header, 2 footer, 3 wizard, 4 wallets, 10 shimmer; any other code falls
        // back to the default item view.
        switch (viewType) {
            case 1:
                return new NavigationDrawerHeaderViewHolder(new NavigationDrawerHeaderView(parent.getContext()), listener);
            case 2:
                return new NavigationDrawerFooterViewHolder(new NavigationDrawerFooterView(parent.getContext()));
            case 3:
                return new NavigationDrawerWizardViewHolder(new NavigationDrawerWizardView(parent.getContext()));
            case 4:
                return new WalletsDrawerItemHolder(new WalletsDrawerItemView(parent.getContext()));
            case 10:
                return new ShimmerDrawerViewHolder(new ShimmerDrawerItemView(parent.getContext()));
            default:
                return new NavigationDrawerDefaultViewHolder(new NavigationDrawerItemView(parent.getContext()), listener);
        }
    }

    /**
     * The cast holds because onCreateViewHolder only returns NavigationDrawerItemViewHolder
     * instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NavigationDrawerItemViewHolder) holder).bind(items.get(position));
    }

    public final void dispatchDiffUpdates(List<NavigationDrawerItemConfig> newList) {
        // The diff is computed against the current list before it is applied to it.
        ConfigDiffResult diffResult = differ.computeDiff(items, newList);
        differ.applyDiff(items, diffResult);

        // Change types: 1 insert, 2 remove, 3 change; any other type sends no notification, and
        // positions are used as the diff reports them.
        for (DiffEntry entry : (List<DiffEntry>) diffResult.getChanges()) {
            switch (entry.getType()) {
                case 1:
                    notifyItemInserted(entry.getPosition());
                    break;
                case 2:
                    notifyItemRemoved(entry.getPosition());
                    break;
                case 3:
                    notifyItemChanged(entry.getPosition());
            }
        }

        // The header found in the updated list is refreshed even when the diff reported no change
        // for it.
        int headerIndex = findHeaderIndex(items);
        if (headerIndex != RecyclerView.NO_POSITION) {
            notifyItemChanged(headerIndex);
        }
    }
}
