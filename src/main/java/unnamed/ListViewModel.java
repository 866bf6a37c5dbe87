/*
 * Holds a repository and two LiveData streams, one for result lists and one for key lists, which
 * publishValues fills from a transformer installed with setTransformer. Subclasses start loading
 * through loadData, and getResponse exposes the repository's response.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.search.model.DataRepository;

import java.util.List;

public abstract class ListViewModel<T, R, K> {
    public final DataRepository<T> repository;

    public MutableLiveData<Resource2<List<K>>> keysLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource2<List<R>>> resultsLiveData = new MutableLiveData<>();
    public FiltersSource<R, K> transformer;

    public abstract void loadData();

    public ListViewModel(DataRepository<T> dataRepository) {
        this.repository = dataRepository;
    }

    public final MutableLiveData<Resource2<List<K>>> getKeysLiveData() {
        return this.keysLiveData;
    }

    public final MutableLiveData<Resource2<List<R>>> getResultsLiveData() {
        return this.resultsLiveData;
    }

    /**
     * A null repository or a null response gives a new LiveData that already holds a success with
     * null data, with a fresh instance on each call.
     */
    public final LiveData<Resource2<T>> getResponse() {
        DataRepository<T> dataRepository = this.repository;
        LiveData<Resource2<T>> response = dataRepository != null ? dataRepository.getResponse() : null;
        return response != null ? response : new MutableLiveData<>(Resource2.Companion.success(null));
    }

    public final FiltersSource<R, K> getTransformer() {
        return this.transformer;
    }

    public final void setTransformer(FiltersSource<R, K> filtersSource) {
        this.transformer = filtersSource;
    }

    /**
     * Does nothing until a transformer is set. LiveData.setValue must run on the main thread, and
     * results are published before keys.
     */
    public final void publishValues() {
        FiltersSource<R, K> filtersSource = this.transformer;
        if (filtersSource != null) {
            getResultsLiveData().setValue(filtersSource.getResults());
            getKeysLiveData().setValue(filtersSource.getItems());
        }
    }
}
