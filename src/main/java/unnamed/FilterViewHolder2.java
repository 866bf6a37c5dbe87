/*
 * Footer view holder that shows up to three quick filter buttons for a hotel list and reports taps
 * to the listener. bindHotelList maps the server key names "tags", "room_pricing" and
 * "property_type" to fixed buttons one, two and three and records each shown button in
 * filterViews. bindFilterCount then reads that map to turn each button's dot on when its filter is
 * active, so bindHotelList must run first for any dot to change.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApplicableFilter;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.filters.view.FilterActionView;

import java.util.HashMap;

public class FilterViewHolder2 extends HotelListFooterHolder {

    /**
     * Keyed by server key name; holds only the buttons made visible by the latest bindHotelList.
     */
    public final HashMap<String, FilterEntry> filterViews = new HashMap<>();

    public FilterViewHolder2(View itemView, ActionCallback listener) {
        super(itemView, listener);

        actionView = findViewById(R.id.filter_btn_container);
        mainView = findViewById(R.id.filter_sort_container);

        actionView.setOnClickListener(this);
        mainView.setOnClickListener(this);

        findViewById(R.id.filter_pref_1_btn).setOnClickListener(this);
        findViewById(R.id.filter_pref_2_btn).setOnClickListener(this);
        findViewById(R.id.filter_pref_3_btn).setOnClickListener(this);
    }

    @Override
    public void bindHotelList(HotelListResponse response) {
        // Hiding and clearing first means a rebind with fewer filters leaves no stale buttons
        // showing.
        for (FilterEntry entry : filterViews.values()) {
            entry.view.setVisibility(View.GONE);
        }
        filterViews.clear();
        if (response == null || AppUtils2.isNullOrEmptyCollection(response.applicableFilters)) {
            return;
        }
        for (int i = 0; i < response.applicableFilters.size(); i++) {
            ApplicableFilter applicableFilter = response.applicableFilters.get(i);
            String filterGuidedKey = null;
            FilterActionView filterBtn = null;

            // Empty keys and key names other than the three known ones are skipped; a repeated key
            // reuses the same button and replaces its map entry.
            if (TextUtils.isEmpty(applicableFilter.serverKeyName)) {
                continue;
            } else if ("room_pricing".equals(applicableFilter.serverKeyName)) {
                filterGuidedKey = applicableFilter.serverKeyName;
                filterBtn = (FilterActionView) findViewById(R.id.filter_pref_2_btn);
            } else if ("tags".equals(applicableFilter.serverKeyName)) {
                filterGuidedKey = applicableFilter.serverKeyName;
                filterBtn = (FilterActionView) findViewById(R.id.filter_pref_1_btn);
            } else if ("property_type".equals(applicableFilter.serverKeyName)) {
                filterGuidedKey = applicableFilter.serverKeyName;
                filterBtn = (FilterActionView) findViewById(R.id.filter_pref_3_btn);
            }

            if (StringUtils4.isBlank(filterGuidedKey) || filterBtn == null) {
                continue;
            }

            filterBtn.setVisibility(View.VISIBLE);
            // The tag is read back in onClick and passed to the listener.
            filterBtn.setTag(filterGuidedKey);
            filterViews.put(filterGuidedKey, new FilterEntry(filterGuidedKey, filterBtn));
        }
    }

    @Override
    public void bindFilterCount(Filters filters, boolean hasSearchResult) {
        super.bindFilterCount(filters, hasSearchResult);
        if (filters == null) {
            hideAllDots();
            return;
        }

        for (String key : filterViews.keySet()) {
            boolean shouldShowDot;
            // room_pricing counts as active when either end of the price range changed; other keys
            // count as active when their selected values are non-empty.
            if ("room_pricing".equals(key)) {
                shouldShowDot = filters.isMaxPriceRangeChanged() || filters.isMinPriceRangeChanged();
            } else {
                shouldShowDot = !AppUtils2.isNullOrEmptyCollection(filters.getFilterBasedOnGuidedKey(key));
            }
            filterViews.get(key).view.setDotViewVisibility(shouldShowDot);
        }
    }

    /**
     * Loading state is shown as the dot on the sort container, which is cast to FilterActionView.
     */
    @Override
    public void setLoading(boolean loading) {
        ((FilterActionView) mainView).setDotViewVisibility(loading);
    }

    public final void hideAllDots() {
        for (String key : filterViews.keySet()) {
            filterViews.get(key).view.setDotViewVisibility(false);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Preference buttons pass their filter key and an index: button one gives 1, button two 0
        // and button three 2. The two containers instead send -1 to onProgress or false to
        // setLoading.
        switch (view.getId()) {
            case R.id.filter_btn_container:
                listener.onProgress(-1);
                break;
            case R.id.filter_sort_container:
                listener.setLoading(false);
                break;
            case R.id.filter_pref_1_btn:
                listener.showMessage((String) view.getTag());
                listener.onProgress(1);
                break;
            case R.id.filter_pref_2_btn:
                listener.showMessage((String) view.getTag());
                listener.onProgress(0);
                break;
            case R.id.filter_pref_3_btn:
                listener.showMessage((String) view.getTag());
                listener.onProgress(2);
                break;
        }
    }

    /**
     * Pairs a key with its button; lookups go through the map key, not this key field.
     */
    public class FilterEntry {
        public final FilterActionView view;
        public final String key;

        public FilterEntry(String key, FilterActionView view) {
            this.key = key;
            this.view = view;
        }
    }
}
