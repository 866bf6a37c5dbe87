/*
 * Binds a city row in the search list and routes its taps to the SearchEventListener handed in by
 * bindActions. bindActions must run before any tap, since the click path uses callback without a
 * null check. bind draws the city name with a flag for whether the city has localities and
 * installs the click listener. A tap either hands the name to BundleUpdateChecker or resolves the
 * selection in selectCity, and then reports onCityChanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemView;
import com.lormevan.consumer.search.landing.models.SearchCityItem;
import com.lormevan.consumer.search.landing.models.SearchListItem;

public class CitySearchViewHolder extends SearchListItemViewHolder {
    public SearchEventListener callback;

    public CitySearchViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    private void onCityClicked(City liveData, View clickView) {
        BundleUpdateChecker updateChecker = new BundleUpdateChecker();
        String cityName = liveData.getName();
        // When the checker reports updates enabled, checkForCity runs instead of a selection.
        // Either way onCityChanged follows, with the fixed code 2002 and the city's localities
        // flag.
        if(hasSearchEntry(updateChecker, cityName)) {
            updateChecker.checkForCity(this.context, liveData.getName());
        } else {
            this.selectCity(liveData);
        }

        this.callback.onCityChanged(liveData, 2002, liveData.hasLocalities());
    }

    public final void selectCity(City city) {
        if(city != null) {
            boolean localities = city.hasLocalities();
            boolean newGuidedFilterUi = AbConfigManager.getInstance().isShowNewGuidedFilterUi();
            // The localities step opens only when all three hold: the city has localities, the new
            // guided filter UI is off, and CitiesManager allows a localities search for this id.
            // Otherwise the city is confirmed and tracked as the whole city.
            if(localities && !newGuidedFilterUi && CitiesManager.get().shouldShowLocalitiesSearch(city.id)) {
                this.callback.onCitySelected(city);
                return;
            }
        }

        this.callback.onCityConfirmed(city);
        this.callback.trackSearchWithParams(city.name, String.valueOf(city.id), "All of city");
    }

    public final boolean hasSearchEntry(BundleUpdateChecker checker, String string) {
        return checker.isUpdateEnabled();
    }

    @Override
    public void bindActions(BaseSearchItemListener searchItemListener) {
        this.callback = ((SearchEventListener)searchItemListener);
    }

    @Override
    public void bind(SearchListItem source) {
        CityLocalityItemView view = (CityLocalityItemView)this.itemView;
        City city = ((SearchCityItem)source).getCity();
        if(city.hasLocalities()) {
            view.bindItem(city.name, true);
        } else {
            view.bindItem(city.name, false);
        }

        view.setOnClickListener(clickView -> this.onCityClicked(city, clickView));
    }
}
