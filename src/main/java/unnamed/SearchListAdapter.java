/*
 * Adapter for the search landing list that also supplies sticky headers. The getItemType of each
 * SearchListItem decides both the view holder built in onCreateViewHolder and the header id and
 * title, so items of one type share a header. Widget items are found by their widget config id,
 * which lets updateWidget replace a config in place and removeWidget drop its row. The
 * new-search-widget flag from AbConfigManager switches the locality header view, uppercases header
 * titles and restyles the header text.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemView;
import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemViewV2;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;

public class SearchListAdapter extends BaseRecyclerAdapter<SearchListItem> implements AdapterDelegate<StickyHeaderViewHolder> {

    public SearchView3 listener;

    /**
     * The simple class name, passed to each widget's ItemDataHolder.
     */
    public String tag = this.getClass().getSimpleName();

    public SearchListAdapter(Context context) {
        super(context);
    }

    public void updateWidget(OyoWidgetConfig newWidget) {
        int widgetPos = findWidgetPosition(newWidget.getId());
        // An id that no widget has leaves the list unchanged.
        if (widgetPos == -1)
            return;
        ((SearchWidgetItem) items.get(widgetPos)).setOyoWidgetConfig(newWidget);
        notifyItemChanged(widgetPos);
    }

    public void removeWidget(OyoWidgetConfig newWidget) {
        int widgetPos = findWidgetPosition(newWidget.getId());
        if (widgetPos == -1)
            return;
        items.remove(widgetPos);
        notifyItemRemoved(widgetPos);
        // Rebinds the rows from the removed index onward so the rows that moved up refresh their
        // positions.
        notifyItemRangeChanged(widgetPos, items.size());
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    /**
     * Linear scan that returns the index of the first widget item whose config id matches; items
     * that are not widgets are skipped, and -1 means no match.
     */
    public final int findWidgetPosition(int widgetId) {
        for (int i = 0; i < items.size(); i++) {
            SearchListItem item = items.get(i);
            if ((item instanceof SearchWidgetItem) && widgetId == ((SearchWidgetItem) item).getOyoWidgetConfig().getId())
                return i;
        }
        return -1;
    }

    @Override
    public int getHeaderId(int position) {
        // A negative position gets -1, which means no header.
        if (position < 0)
            return -1;
        // Header ids differ from view types: type 103 maps to id 106, type 132 maps to id 103, and
        // types such as 104 and 116 get no header.
        switch (getItemViewType(position)) {
            case 102:
                return 102;
            case 103:
                return 106;
            case 132:
                return 103;
            default:
                return -1;
        }
    }

    public final String getHeaderTitle(int position) {
        String title;
        switch (getItemViewType(position)) {
            case 102:
                title = ResourceUtils.getString(R.string.all_localities);
                break;
            case 103:
                title = ResourceUtils.getString(R.string.popular_localities);
                break;
            case 132:
                title = ResourceUtils.getString(R.string.quick_search);
                break;
            default:
                title = "";
                break;
        }
        // For example, with the flag on, the quick-search header shows its string uppercased;
        // unknown types get an empty title either way.
        return AbConfigManager.getInstance().shouldShowNewSearchWidgetAny() ? title.toUpperCase() : title;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder comes from onCreateViewHolder as a
        // SearchListItemViewHolder.
        SearchListItemViewHolder itemViewHolder = (SearchListItemViewHolder) holder;
        SearchListItem listItem = items.get(position);
        // The listener is applied again on every bind, so a setListener call made after creation
        // still reaches recycled holders.
        itemViewHolder.bindActions(listener);
        itemViewHolder.bind(listItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchListItemViewHolder viewHolder = null;
        switch (viewType) {
            case 102:
                CityLocalityItemView cityLocalityItemView = new CityLocalityItemView(context);
                viewHolder = new CityLocalityViewHolder(cityLocalityItemView, context);
                break;
            case 103:
                viewHolder = new PopularLocalityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_localities_item_v2, parent, false), context);
                break;
            case 104:
                // The flag is read when the holder is created, so holders that already exist keep
                // their layout if the flag changes.
                viewHolder = AbConfigManager.getInstance().shouldShowNewSearchWidgetAny() ? new LocalityHeaderViewHolder2(new CityLocalityItemViewV2(context), context) : new LocalityHeaderViewHolder(new CityLocalityItemView(context), context);
                break;
            case 132:
                viewHolder = new QuickSearchViewHolder(new QuickSearchView(context), context);
                break;
            case 116:
                ItemDataHolder dataHolder = new ItemDataHolder(context, tag);
                viewHolder = new WidgetViewHolder2(dataHolder, context);
                break;
        }
        // A view type not listed above returns null.
        return viewHolder;
    }

    @Override
    public void bindHeader(StickyHeaderViewHolder headerViewHolder, int itemPos) {
        headerViewHolder.cityHeaderText.setText(getHeaderTitle(itemPos));
        // Text color and size change only when the flag is on; otherwise the layout's own styling
        // stays.
        if (AbConfigManager.getInstance().shouldShowNewSearchWidgetAny()) {
            headerViewHolder.cityHeaderText.setTextColor(ResourceUtils.getColor(context, R.color.black_with_opacity_50));
            headerViewHolder.cityHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    @Override
    public StickyHeaderViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sticky_header_item, parent, false);
        return new StickyHeaderViewHolder(view);
    }

    public void setListener(SearchView3 listener) {
        this.listener = listener;
    }
}
