package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.home.v2.view.FullScreenVideoActivity;

import google.place.details.model.SearchLocation;

/**
 * Carries out the actions that widgets hand on: action URLs (deep links), hotel cards, searches
 * and full-screen media.
 */
public class ActionHandler2 extends BaseNavigator {

    public ActionHandler2(BaseActivity activity) {
        super(activity);
    }

    /** Routes an action URL inside the app; an empty URL does nothing. */
    public void openUrl(String url) {
        openUrl(url, null);
    }

    /** Routes an action URL and tells the target where it came from. */
    public void openUrl(String url, String source) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DeepLinkRouter2.routeUriWithSource(activity, Uri.parse(url), source);
    }

    public void handleCta(String title, ClickToActionModel cta, String source) {
        if (cta != null) {
            openUrl(cta.getActionUrl(), source);
        }
    }

    public void openHotel(Hotel hotel, SearchParams searchParams) {
        openHotel(hotel, -1, false, -1, searchParams);
    }

    /**
     * Opens the hotel's details page. The position is the card's place in its list; the flag and
     * the index are the card's own details and don't change the page.
     */
    public void openHotel(Hotel hotel, int position, boolean flag, int index, SearchParams searchParams) {
        if (hotel == null) {
            return;
        }
        HotelDetailsIntentBuilder builder = new HotelDetailsIntentBuilder(activity)
                .setHotel(hotel)
                .setSearchParams(searchParams);
        if (position >= 0) {
            builder.setPosition(position);
        }
        activity.startActivity(builder.getIntent());
    }

    public void openSearch(SearchLocation location, String source) {
        activity.startActivity(new SearchIntentFactory().createLocationSearchIntent(activity, location, source));
    }

    /** Plays the media full screen, with the thumbnail shown until it starts. */
    public void openFullScreen(String mediaUrl, String thumbnailUrl) {
        Intent intent = new Intent(activity, FullScreenVideoActivity.class);
        intent.putExtra("media_url", mediaUrl);
        intent.putExtra("thumbnail_url", thumbnailUrl);
        activity.startActivity(intent);
    }
}
