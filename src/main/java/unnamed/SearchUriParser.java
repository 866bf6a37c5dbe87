/*
 * Turns a landing URI into search data by building SearchParams from it, which is returned as the
 * SearchData.
 */
package unnamed;

import android.net.Uri;

import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search_v2.domain.SearchData;

public class SearchUriParser extends LandingIntentBuilder {
  @Override
  public SearchData parseSearchData(Uri uri) {
    return new SearchParams(uri);
  }
}
