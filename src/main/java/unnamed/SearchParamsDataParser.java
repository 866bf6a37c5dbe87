/*
 * Builds search data from a URI by parsing it into SearchParams and calling ensureDates before
 * returning it.
 */
package unnamed;

import android.net.Uri;

import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search_v2.domain.SearchData;

public class SearchParamsDataParser extends SearchIntentBuilder2 {

    @Override
    public SearchData resolveSearchData(Uri data) {
        SearchParams searchParams = new SearchParams(data);
        searchParams.ensureDates();
        return searchParams;
    }

}
