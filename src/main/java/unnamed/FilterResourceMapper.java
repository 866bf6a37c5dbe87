/*
 * Adapts one stored filters resource into two list resources: the applied filters and the
 * expandable filters. observeFilters replaces the stored resource and its status, and a missing
 * resource or status is stored as ERROR. Both getters take their list from the current data and
 * pass it through wrapWithStatus, which turns the stored status into a success, loading or error
 * resource. Call observeFilters first; until then both getters return errors.
 */
package unnamed;

import com.lormevan.consumer.search.results.filters.AppliedFilters;
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters;
import com.lormevan.consumer.search.results.filters.FiltersData;

import java.util.List;

public final class FilterResourceMapper<T> implements FiltersSource<ExpandableApplicableFilters, AppliedFilters> {

    public Resource2<FiltersData> source;
    public Resource2.Status2 status;

    public FilterResourceMapper() {
        Resource2.Status2 status;
        // The source field is still null while the constructor runs, so status always starts as
        // ERROR.
        Resource2<FiltersData> source = this.source;

        if (source == null) {
            status = null;
        } else {
            status = source.getStatus();
        }

        if (status == null) {
            status = Resource2.Status2.ERROR;
        }

        this.status = status;
    }

    @Override
    public void observeFilters(Resource2<FiltersData> filtersData) {
        source = filtersData;

        Resource2.Status2 newStatus;

        if (filtersData == null) {
            newStatus = null;
        } else {
            newStatus = filtersData.getStatus();
        }

        // Because of this null-to-ERROR mapping, status is never null, and the switch in
        // wrapWithStatus cannot receive null.
        if (newStatus == null) {
            newStatus = Resource2.Status2.ERROR;
        }

        status = newStatus;
    }

    @Override
    public Resource2<List<AppliedFilters>> getItems() {
        FiltersData currData = null;

        if (source != null) {
            FiltersData data = source.getData();
            if (data == null) {
                currData = null;
            } else {
                currData = data;
            }
        }

        List<AppliedFilters> list = null;

        if (currData != null) {
            list = currData.getAppliedFilters();
        }

        return wrapWithStatus(list);
    }

    @Override
    public Resource2<List<ExpandableApplicableFilters>> getResults() {
        List<ExpandableApplicableFilters> data = null;

        if (source != null) {
            FiltersData currData = source.getData();

            if (currData != null) {
                data = currData.getExpandableFilters();
            }
        }

        return wrapWithStatus(data);
    }

    /**
     * Example: if status is SUCCESS but the list is null, the result is an error; with LOADING the
     * data is ignored and a loading resource is returned.
     */
    public final <T> Resource2<T> wrapWithStatus(T data) {
        Resource2 result;
        switch (status) {
            case SUCCESS:
                if (data == null) {
                    result = Resource2.Companion.error(null);
                } else {
                    result = Resource2.Companion.success(data);
                }
                break;
            case LOADING:
                result = Resource2.Companion.loading();
                break;
            case ERROR:
            default:
                result = Resource2.Companion.error(null);
                break;
        }
        return result;
    }
}
