/*
 * Shows search list items in a RecyclerView, where each item's getItemType chooses both its row
 * view and its sticky-header group. onCreateViewHolder builds a different holder for each of five
 * types, and onBindViewHolder attaches the shared listener and binds the item. As the header
 * delegate, getHeaderId groups the rows, createViewHolder inflates the header row, and bindHeader
 * fills it from getHeaderText. getHeaderText draws on resource strings, the optional headerTitles
 * overrides or a widget config title. uppercaseHeaders both upper-cases the header text and
 * restyles it.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.city.model.RecommendedLocationsWidgetConfig;
import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemView;
import com.lormevan.consumer.search.landing.fragment.views.NearbySearchView;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;

public class SearchListAdapter2 extends BaseRecyclerAdapter<SearchListItem> implements AdapterDelegate<StickyHeaderViewHolder> {

    public SearchEventListener listener;
    /**
     * When non-null, this is the only source for getHeaderTitle, even for types it does not
     * contain.
     */
    public SparseArray<String> headerTitles;
    public boolean uppercaseHeaders = false;

    public SearchListAdapter2(Context context, boolean uppercaseHeaders) {
        super(context);
        this.uppercaseHeaders = uppercaseHeaders;
    }

    @Override
    public int getHeaderId(int position) {

        if (position < 0) return -1;

        final int type = getItemViewType(position);

        switch (type) {

            case 101:
                return 101;

            case 132:
                return 103;

            case 135:
                return 104;
            case 155:
                return 105;
        }

        return -1;
    }

    public final String getHeaderTitle(int type) {
        if (headerTitles != null) {
            // A type missing from headerTitles gives "", not the resource string; for example,
            // headerTitles without 132 leaves recent searches with an empty title.
            return headerTitles.get(type, "");
        }

        switch (type) {
            case 132:
                return ResourceUtils.getString(R.string.recent_search);


            case 135:
                return ResourceUtils.getString(R.string.recommended_for_you);

            case 155:
                return ResourceUtils.getString(R.string.recommended_location);
            default:
                return "";
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is no bounds check, so position must index items.
        return items.get(position).getItemType();
    }

    public final String getHeaderText(int position) {

        String text = "";

        int type = getItemViewType(position);

        switch (type) {

            case 101:
                text = ResourceUtils.getString(R.string.select_city);
                break;

            case 132:
                // Upper-case mode always uses the resource string for 132 and ignores
                // headerTitles.
                if (uppercaseHeaders) {
                    text = ResourceUtils.getString(R.string.recent_search);
                } else {
                    text = getHeaderTitle(132);
                }

                break;

            case 135:
                text = getHeaderTitle(135);
                break;
            case 155:
                SearchWidgetItem searchWidgetItem = (SearchWidgetItem) items.get(position);
                // The cast assumes a type-155 item is a SearchWidgetItem holding a
                // RecommendedLocationsWidgetConfig. An empty title, as judged by
                // StringUtils4.isEmpty, falls back to getHeaderTitle(155).
                RecommendedLocationsWidgetConfig config = searchWidgetItem != null ? (RecommendedLocationsWidgetConfig) searchWidgetItem.getOyoWidgetConfig() : null;
                text = config != null ? config.getTitle() : null;
                if (StringUtils4.isEmpty(text)) {
                    text = getHeaderTitle(155);
                }
                break;
        }

        return uppercaseHeaders ? text.toUpperCase() : text;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder from onCreateViewHolder must be a SearchListItemViewHolder for this cast.
        // The listener is attached before bind.
        SearchListItemViewHolder searchItemHolder = (SearchListItemViewHolder) holder;

        final SearchListItem item = items.get(position);

        searchItemHolder.bindActions(listener);
        searchItemHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;


        // An unlisted type leaves holder null. Type 179 gets a row view but has no header mapping
        // in getHeaderId.
        switch (viewType) {


            case 179:
                holder = new NearbySearchViewHolder(new NearbySearchView(context), context);
                break;

            case 101:
                holder = new CitySearchViewHolder(new CityLocalityItemView(context), context);
                break;

            case 132:
                holder = new QuickSearchViewHolder(new QuickSearchView(context), context);
                break;

            case 135:
                holder = new RecommendedForYouViewHolder(new CitySectionWidget(context, 1), context);
                break;
            case 155:
                holder = new RecommendedLocationsViewHolder(new RecommendedLocationsView(context, 1), context);
                break;
        }


        return holder;
    }

    @Override
    public void bindHeader(StickyHeaderViewHolder holder, int position) {
        holder.cityHeaderText.setText(getHeaderText(position));

        // Only upper-case mode restyles the header, to 12sp and a half-opacity black; otherwise
        // the layout's style stays.
        if (uppercaseHeaders) {
            holder.cityHeaderText.setTextColor(ResourceUtils.getColor(context, R.color.black_with_opacity_50));
            holder.cityHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        }
    }

    @Override
    public StickyHeaderViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false so that the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sticky_header_item,
                parent, false);
        return new StickyHeaderViewHolder(view);
    }

    public void setListener(SearchEventListener listener) {
        this.listener = listener;
    }

    public void setHeaderTitles(SparseArray<String> headerTitles) {
        this.headerTitles = headerTitles;
    }
}
