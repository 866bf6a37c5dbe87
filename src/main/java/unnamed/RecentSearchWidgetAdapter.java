/*
 * RecyclerView adapter for a recent-search widget. bindConfig loads the item list, plugin and
 * query key from a config and refreshes the list. Each row is a RecentSearchWidgetItemView sized
 * to a fraction of the screen width. A tap tells the plugin the position and opens a search for
 * the item's location with the plugin's query.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetItem;
import com.lormevan.consumer.home.v2.view.RecentSearchWidgetItemView;

import google.place.details.model.SearchLocation;

import java.util.ArrayList;

public class RecentSearchWidgetAdapter extends RecyclerView.Adapter<RecentSearchWidgetAdapter.ItemViewHolder> {
    public ArrayList<RecentSearchWidgetItem> items;
    public SearchLocation searchLocation;
    public RecentSearchPlugin widgetPlugin;
    public final ActionHandler2 navigator;
    /**
     * Fraction of screen width used as each row's minimum width; on a 1080-pixel-wide screen, 0.45
     * gives 486 pixels.
     */
    public float itemWidthRatio = 0.45f;
    public String pluginKey;

    public RecentSearchWidgetAdapter(Context context) {
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException during
        // construction.
        this.navigator = new ActionHandler2((BaseActivity) context);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        final RecentSearchWidgetItem item = items.get(position);
        itemViewHolder.widgetView.bindItem(item);
        // The lambda captures the position given at bind time, and clicks use widgetPlugin and
        // pluginKey, which only bindConfig sets.
        itemViewHolder.widgetView.setOnClickListener(view -> onItemClicked(position, item, view));
    }

    public final int computeItemWidth(final View itemView) {
        return (int) (this.itemWidthRatio * AppUtils2.getScreenWidth(itemView.getContext()));
    }

    private void onItemClicked(int position, RecentSearchWidgetItem item, View view) {
        widgetPlugin.onItemSelected(position);
        searchLocation = item.getSearchLocation();
        navigator.openSearch(searchLocation,pluginKey);
    }

    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecentSearchWidgetItemView view = new RecentSearchWidgetItemView(viewGroup.getContext());
        final int itemWidth = computeItemWidth(view);
        ConstraintLayout itemView = view.findViewById(R.id.recent_search_cl);
        // Both ConstraintLayout's own minimum width and View's minimum width get the computed
        // value; the inflated view must contain recent_search_cl.
        itemView.setMinWidth(itemWidth);
        itemView.setMinimumWidth(itemWidth);
        return new ItemViewHolder(view);
    }

    public void bindConfig(RecentSearchWidgetConfig recentSearchWidgetConfig) {
        this.items = recentSearchWidgetConfig.getItemConfigs();
        this.widgetPlugin = (RecentSearchPlugin) recentSearchWidgetConfig.getWidgetPlugin();
        // pluginKey is read once here and reused for every click until the next bindConfig.
        this.pluginKey = this.widgetPlugin.getQuery();
        notifyDataSetChanged();
    }

    public int getItemCount() {
        ArrayList<RecentSearchWidgetItem> arrayList = this.items;
        // Before bindConfig the list is null, and the adapter reports zero rows.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RecentSearchWidgetItemView widgetView;

        public ItemViewHolder(View widgetItem) {
            super(widgetItem);
            widgetView = (RecentSearchWidgetItemView) widgetItem;
        }
    }
}
