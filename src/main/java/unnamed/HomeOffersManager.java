package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.offerzone.model.api.OfferZoneWidgets;

/**
 * Fetches the offer zone page for the home screen, with the same recent-search, location, login
 * and country inputs as the home page request, and keeps the last successful result.
 */
public class HomeOffersManager extends Interactor {
    /**
     * The last offers fetched; a failed fetch keeps the earlier value.
     */
    public static volatile OfferZoneWidgets latestOffers;

    public void fetchOffers() {
        String query = ApiQueryBuilder.offerZoneQuery(
                LocationUtils.getRecentSearches(),
                LocationHelper.isGpsEnabled(),
                UserSession.isLoggedIn(),
                UserSession.getInstance().getCountryIsoCode());
        startRequest(new RequestBuilder2<>()
                .setResponseClass(OfferZoneWidgets.class)
                .setUrl(query)
                .setResponseListener(new ResponseListener<OfferZoneWidgets>() {
                    @Override
                    public void onResponse(OfferZoneWidgets offers) {
                        if (offers != null) {
                            latestOffers = offers;
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
                .setRequestTag(getRequestTag())
                .build());
    }
}
