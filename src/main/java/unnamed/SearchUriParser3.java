/*
 * Builds search start data from a URI by handing it to SearchResultInitData's builder, in place of
 * the parent's resolveSearchData.
 */
package unnamed;

import android.net.Uri;

import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

public final class SearchUriParser3 extends SearchIntentBuilder2 {

    @Override
    public SearchData resolveSearchData(Uri uri) {
        return SearchResultInitData.Builder.Companion.fromUri(uri).build();
    }
}
