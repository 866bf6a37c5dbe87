package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.search.model.DataSource;
import com.lormevan.consumer.search.results.filters.FiltersData;

/**
 * Serves filters set up beforehand and reports an error resource when none were set.
 */
public final class FiltersDataSource extends Interactor implements DataSource<FiltersData> {
    public FiltersData filtersData;

    @Override // com.lormevan.consumer.search.model.DataSource
    public void setInitialData(FiltersData filtersData) {
        this.filtersData = filtersData;
    }

    @Override // com.lormevan.consumer.search.model.DataSource
    public LiveData<Resource2<FiltersData>> getData() {
        if (this.filtersData == null) {
            // The error carries no cause, only the absence of data.
            return new MutableLiveData2(Resource2.Companion.error(null));
        }
        Resource2.Companion companion = Resource2.Companion;
        FiltersData data = this.filtersData;
        Intrinsics.checkNotNull(data);
        return new MutableLiveData2(companion.success(data));
    }
}
