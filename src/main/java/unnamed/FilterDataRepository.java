/*
 * Repository that hands initial filter data to its DataSource and returns that source's LiveData
 * as the response. With a null source, setInitialData does nothing and getResponse returns null.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.search.model.DataRepository;
import com.lormevan.consumer.search.model.DataSource;
import com.lormevan.consumer.search.results.filters.FiltersData;

public final class FilterDataRepository implements DataRepository<FiltersData> {
  public final DataSource<FiltersData> source;

  public FilterDataRepository(DataSource<FiltersData> data) {
    source = data;
  }

  @Override
  public void setInitialData(FiltersData data) {
    if (source != null) {
      source.setInitialData(data);
    }
  }

  @Override
  public LiveData<Resource2<FiltersData>> getResponse() {
    return source == null ? null : source.getData();
  }
}
