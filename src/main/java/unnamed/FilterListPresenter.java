/*
 * List view model for search filters that registers the FiltersSource as its transformer and also
 * keeps it in a field. loadData passes the response LiveData's current value to observeFilters,
 * then calls publishValues.
 */
package unnamed;

import com.lormevan.consumer.search.results.filters.AppliedFilters;
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters;
import com.lormevan.consumer.search.results.filters.FiltersData;

public final class FilterListPresenter extends ListViewModel<FiltersData, ExpandableApplicableFilters, AppliedFilters> {
  public final FilterDataRepository repository;
  public final FiltersSource<ExpandableApplicableFilters, AppliedFilters> adapter;

  public FilterListPresenter(
          FilterDataRepository filterDataRepository,
          FiltersSource<ExpandableApplicableFilters, AppliedFilters> filterAdapter) {
    super(filterDataRepository);
    repository = filterDataRepository;
    adapter = filterAdapter;
    setTransformer(filterAdapter);
  }

  @Override
  public void loadData() {
    // The transformer is read through getTransformer, not the adapter field; publishValues still
    // runs when it is null.
    FiltersSource<ExpandableApplicableFilters, AppliedFilters> mAdapter = getTransformer();
    if (mAdapter != null) {
      mAdapter.observeFilters(getResponse().getValue());
    }
    publishValues();
  }
}
