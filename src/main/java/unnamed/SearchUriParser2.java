/*
 * Landing intent builder that parses search data from a Uri through the SearchResultInitData
 * builder.
 */
package unnamed;

import android.net.Uri;

import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

public final class SearchUriParser2 extends LandingIntentBuilder {

    @Override
    public SearchData parseSearchData(Uri uri) {
        return SearchResultInitData.Builder.Companion.fromUri(uri).build();
    }
}
