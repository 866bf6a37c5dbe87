package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.home.v2.model.configs.CityIdData;
import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesSectionConfig;
import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesWidgetConfig;

import google.place.details.model.GoogleLocation;
import google.place.details.model.SearchLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Horizontal list of quick-navigation city cards, each with its localities: one card for each city
 * of the section that the app knows, in the section's order. A card opens its city's search, a
 * locality the search around it.
 */
public class QuickNavLocalitiesView extends RecyclerView implements BindableView<QuickNavLocalitiesSectionConfig> {

    private static final String SOURCE = "QuickNavLocalitiesWidget";
    /** A card whose city image is missing shows the city's initials on one of these colours. */
    private static final int[] TILE_COLORS = {R.color.city_tile_color_1, R.color.city_tile_color_2,
            R.color.city_tile_color_3, R.color.city_tile_color_4, R.color.city_tile_color_5};
    /** A city that marks no locality popular lists this many of its localities, by name. */
    private static final int MAX_LOCALITIES = 10;

    private final QuickNavLocalitiesAdapter adapter;

    public QuickNavLocalitiesView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new QuickNavLocalitiesAdapter(context);
        setAdapter(adapter);
        setEventListener(new QuickNavWidgetEventListener() {
            @Override
            public void onCityClick(String cityName, int cityId) {
                getContext().startActivity(new SearchIntentFactory().createCityIntent(getContext(), cityName, cityId, null, SOURCE));
            }

            @Override
            public void onLocalityClick(int cityId, GoogleLocation location) {
                SearchLocation locality = new SearchLocation(location, 7, location.name);
                getContext().startActivity(new SearchIntentFactory().createLocationSearchIntent(getContext(), locality, SOURCE));
            }

            @Override
            public void onImageRequestComplete() {
            }
        });
    }

    @Override
    public void bind(QuickNavLocalitiesSectionConfig config) {
        List<QuickNavLocalitiesWidgetConfig> cards = new ArrayList<>();
        Set<Integer> shown = new HashSet<>();
        if (config != null && config.getData() != null && config.getData().contentList != null) {
            for (CityIdData cityId : config.getData().contentList) {
                City city = CitiesManager.get().getCityById(cityId.cityId);
                if (city == null || !shown.add(city.id)) {
                    continue;
                }
                QuickNavLocalitiesWidgetConfig card = new QuickNavLocalitiesWidgetConfig(city.cityImageUrl, city.name, "",
                        popularLocations(city), city.id, cards.size(), null, 0);
                card.setFallbackData(initials(city.name), TILE_COLORS[cards.size() % TILE_COLORS.length]);
                cards.add(card);
            }
        }
        setLocalities(cards);
    }

    /** The city's popular localities, or else its first localities by name. */
    private static List<GoogleLocation> popularLocations(City city) {
        List<GoogleLocation> popular = new ArrayList<>();
        if (!city.hasLocalities()) {
            return popular;
        }
        for (GoogleLocation location : city.popularLocations) {
            if (location.isPopular) {
                popular.add(location);
            }
        }
        if (popular.isEmpty()) {
            popular.addAll(city.popularLocations);
            Collections.sort(popular, (first, second) -> first.name.compareTo(second.name));
            popular = popular.subList(0, Math.min(MAX_LOCALITIES, popular.size()));
        }
        return popular;
    }

    /** The first letters of the name's first two words: "New Delhi" gives "ND". */
    private static String initials(String name) {
        StringBuilder initials = new StringBuilder();
        for (String word : name.split(" ")) {
            if (!word.isEmpty() && initials.length() < 2) {
                initials.append(word.charAt(0));
            }
        }
        return initials.toString();
    }

    public void setLocalities(List<QuickNavLocalitiesWidgetConfig> localities) {
        adapter.setLocalities(localities);
    }

    public void setEventListener(QuickNavWidgetEventListener eventListener) {
        adapter.setEventListener(eventListener);
    }
}
