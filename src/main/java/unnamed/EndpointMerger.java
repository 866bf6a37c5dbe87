/*
 * Picks out the endpoints of an existing list whose definition changed in a newer, categorised
 * list, and returns clones of the newer versions.
 */
package unnamed;

import com.lormevan.consumer.developer_options.model.Endpoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EndpointMerger {

    public static List<Endpoint> mergeEndpoints(List<Endpoint> oldList, List<EndpointCategoryModel> newList) {

        List<Endpoint> updatedEndpoints = new ArrayList<>();
        // Keyed by endpoint key, so if a key appears twice across categories, the later one wins.
        Map<String, Endpoint> newEndpointMap = new HashMap<>();

        for (EndpointCategoryModel newCategory : newList) {
            for (Endpoint newEndpoint : newCategory.getEndpoints()) {
                newEndpointMap.put(newEndpoint.getKey(), newEndpoint);
            }
        }

        for (int i = 0; i < oldList.size(); i++) {
            Endpoint oldEndpoint = oldList.get(i);
            Endpoint newEndpoint = newEndpointMap.get(oldEndpoint.getKey());

            // Only keys found in both lists whose values differ by equals go into the result, in
            // old-list order. For old keys a, b and c, where the new list has a changed b and an
            // equal c, the result is just a copy of the new b.
            if (newEndpoint != null && !oldEndpoint.equals(newEndpoint)) {
                // Old keys that are absent from the new list are skipped.
                updatedEndpoints.add(newEndpoint.clone());
            }
        }

        return updatedEndpoints;
    }
}
