/*
 * Exposes search filter data to the UI: a repository seeded with FiltersData feeds a list
 * presenter that publishes expandable filters and applied filters as LiveData. loadFilters must
 * store the initial data in the repository before asking the presenter to load. The interactor
 * built in the constructor works on that same presenter.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lormevan.consumer.search.model.DataRepository;
import com.lormevan.consumer.search.results.filters.AppliedFilters;
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters;
import com.lormevan.consumer.search.results.filters.FiltersData;

import java.util.List;

public final class FiltersViewModel extends BaseViewModel {
    public final AppliedFiltersListener filtersInteractor;
    public final ListViewModel<FiltersData, ExpandableApplicableFilters, AppliedFilters> filtersStore;
    /**
     * Field initializers run before the constructor body, so this repository already exists when
     * the presenter is built from it; the cast there relies on it being the FilterDataRepository
     * created here.
     */
    public final DataRepository<FiltersData> filtersRepository = new FilterDataRepository(new FiltersDataSource());

    public final MutableLiveData<Resource2<List<ExpandableApplicableFilters>>> getExpandableFilters() {
        return this.filtersStore.getResultsLiveData();
    }

    public final MutableLiveData<Resource2<List<AppliedFilters>>> getAppliedFilters() {
        return this.filtersStore.getKeysLiveData();
    }

    public FiltersViewModel() {
        this.filtersStore = new FilterListPresenter((FilterDataRepository) this.filtersRepository, new FilterResourceMapper<>());
        this.filtersInteractor = new AppliedFiltersController(this.filtersStore);
    }

    public final AppliedFiltersListener getFiltersInteractor() {
        return this.filtersInteractor;
    }

    public final void loadFilters(FiltersData filtersData) {
        this.filtersRepository.setInitialData(filtersData);
        filtersStore.loadData();
    }
}
