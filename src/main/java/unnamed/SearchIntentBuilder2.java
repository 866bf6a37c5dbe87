/*
 * Fills search intents with extras. A deal search gets subtype 1, the deal id, search data that
 * the subclass resolves from the deep link, the booking source and mode type 1002. If the resolved
 * data is a SearchResultInitData, it is rebuilt with the given base configs. A city search gets
 * subtype 3, the city, the tag and the source, but no mode type.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

import java.util.List;

public abstract class SearchIntentBuilder2 {

    public final Intent setModeTypeExtra(Intent intent) {
        return intent.putExtra("search_intent_mode_type", 1002);

    }

    public Intent buildDealSearchIntent(Intent intent, String dealId, Uri deepLinkUrl, String bookingSource, List<Parcelable> baseConfigs) {
        intent.putExtra("search_intent_mode_subtype", 1);
        intent.putExtra("deal_id", dealId);
        SearchData searchData = resolveSearchData(deepLinkUrl);
        // Other kinds of SearchData, and null, are stored as resolved, without the base configs.
        if (searchData instanceof SearchResultInitData) {
            SearchResultInitData searchRequest = (SearchResultInitData) searchData;
            SearchResultInitData.Builder builder = SearchResultInitData.Builder.Companion.copyOf(searchRequest);
            builder.listOfBaseModelConfigs = baseConfigs;
            searchData = builder.build();
        }
        intent.putExtra("search_data", searchData);
        intent.putExtra("booking_source", bookingSource);
        return setModeTypeExtra(intent);
    }

    public abstract SearchData resolveSearchData(Uri uri);

    public Intent buildCitySearchIntent(Intent intent, City city, String searchTag, String bookingSource) {
        intent.putExtra("search_intent_mode_subtype", 3);
        intent.putExtra("city", city);
        intent.putExtra("search_tag", searchTag);
        intent.putExtra("booking_source", bookingSource);
        return intent;
    }
}
