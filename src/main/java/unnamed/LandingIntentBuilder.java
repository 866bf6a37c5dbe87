package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.search_v2.domain.SearchData;

/**
 * Fills landing intents with extras that tell the target screen how it was reached. Each add
 * method sets "landing_mode" (1, 2 or 3) and its own data; most then call addSearchModeExtra,
 * which picks the search mode type from an A/B flag and logs the extras. Subclasses provide
 * parseSearchData to turn a deep-link URI into SearchData.
 */
abstract public class LandingIntentBuilder {

    public final Intent addSearchModeExtra(Intent intent) {
        // The A/B flag picks 1005 or 1001; addSearchLanding sets 1005 directly and skips this
        // check.
        if (AbConfigManager.getInstance().shouldShowNewSearchWidgetAny()) {
            intent.putExtra("search_intent_mode_type", 1005);
        } else {
            intent.putExtra("search_intent_mode_type", 1001);
        }
        // Logging works on a copy of the extras, so the logger does not handle the intent's own
        // bundle.
        Bundle bundle = new Bundle(intent.getExtras());
        AppLogger.logBundle("landing_intent", bundle);
        return intent;
    }

    public abstract SearchData parseSearchData(Uri deepLinkURI);

    public Intent addBookingLanding(Intent intent, String bookingSource, String cityId) {
        intent.putExtra("landing_mode", 1);
        intent.putExtra("booking_source", bookingSource);
        // The city id is added only when present, so the target must cope with a missing
        // "city_id".
        if (cityId != null) intent.putExtra("city_id", cityId);
        // The return value is ignored because addSearchModeExtra changes and returns the same
        // intent.
        addSearchModeExtra(intent);
        return intent;
    }

    public Intent addCityLanding(Intent intent, City city, String bookingSource) {
        intent.putExtra("landing_mode", 2);
        intent.putExtra("city", city);
        intent.putExtra("booking_source", bookingSource);
        return addSearchModeExtra(intent);
    }

    public Intent addDeepLinkLanding(Intent intent, Uri deepLinkURI, int launchMode) {
        intent.putExtra("landing_mode", 3);
        // The subclass parses the URI here, so any parse failure happens while building the
        // intent.
        intent.putExtra("search_data", parseSearchData(deepLinkURI));
        intent.putExtra("launch_mode", launchMode);
        return addSearchModeExtra(intent);
    }

    public Intent addSearchLanding(Intent intent, String bookingSource) {
        intent.putExtra("landing_mode", 1);
        intent.putExtra("booking_source", bookingSource);
        intent.putExtra("search_intent_mode_type", 1005);
        Bundle bundle = new Bundle(intent.getExtras());
        AppLogger.logBundle("landing_intent", bundle);
        return intent;
    }
}
