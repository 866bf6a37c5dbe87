/*
 * Groups a flat list of points of interest by category into PlaceOfInterest entries. The
 * constructor leaves data null when the input is null or empty. Otherwise getCategorizedPlaces
 * builds a category-to-items map, and the constructor adds one PlaceOfInterest per key. An item
 * listed under several categories appears in each of those groups. Null categories are logged on a
 * background executor and skipped.
 */
package com.lormevan.consumer.hotelmap.model;

import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.BackgroundExecutor;
import unnamed.ResourceUtils;

public class PlacesOfInterest {

    public List<PlaceOfInterest> data;

    public PlacesOfInterest(List<PlaceOfInterestItem> poiItems) {
        if (CollectionUtils.isEmpty(poiItems)) {
            return;
        }

        data = new ArrayList<>();

        Map<String, List<PlaceOfInterestItem>> categorizedPlaces = getCategorizedPlaces(poiItems);
        // HashMap iteration order is not defined, so the order of data need not follow the input
        // order.
        for (String key : categorizedPlaces.keySet()) {
            PlaceOfInterest placeOfInterest = new PlaceOfInterest(key, key, categorizedPlaces.get
                    (key), "");
            data.add(placeOfInterest);

        }
    }

    private Map<String, List<PlaceOfInterestItem>> getCategorizedPlaces
            (List<PlaceOfInterestItem> pois) {
        Map<String, List<PlaceOfInterestItem>> categorizedPlaces = new HashMap<>();
        for (PlaceOfInterestItem poi : pois) {
            // Items with categories [x, y] and [x] give x mapped to both items and y mapped to the
            // first item only.
            for (String category : poi.categories) {
                // items with a null category are reported and skipped
                if (category == null) {
                    // The error is logged through BackgroundExecutor, off the calling thread, and
                    // includes the item's id.
                    BackgroundExecutor.getInstance().execute(() -> Analytics.getInstance().logError
                            (ResourceUtils.getString(R.string.err_null_category_for_poi, poi.id)));
                    continue;
                }

                List<PlaceOfInterestItem> m;
                if (categorizedPlaces.containsKey(category)) {
                    m = categorizedPlaces.get(category);
                } else {
                    m = new ArrayList<>();
                    categorizedPlaces.put(category, m);
                }
                m.add(poi);
            }
        }
        return categorizedPlaces;
    }

}
