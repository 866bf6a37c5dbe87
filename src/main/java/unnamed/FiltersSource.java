/*
 * Contract for a source that receives filter data and exposes item and result lists wrapped in
 * Resource2.
 */
package unnamed;

import com.lormevan.consumer.search.results.filters.FiltersData;

import java.util.List;

public interface FiltersSource<R, T> {
    Resource2<List<T>> getItems();

    void observeFilters(Resource2<FiltersData> filters);

    Resource2<List<R>> getResults();
}
