package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.BookingListResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SuccessResponseModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.booking.model.BookingListMetaData;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the bookings list page: its tabs' metadata, one page of a tab's bookings, and deleting a
 * booking from the history. Failures reach onError with 1003 (a tab's page, extras hold the tab),
 * 1004 (metadata) or 1006 (delete, extras hold the tab and the item).
 */
public class BookingsListInteractor extends Interactor {

    public interface Callback {
        void onMetaDataLoaded(BookingListMetaData metaData);

        void onTabLoaded(BookingListResponse response, int tab);

        void onDeleteResult(SuccessResponseModel response, int tab, int position);

        void onError(int error, ServerErrorModel errorModel, Map<String, Object> errorExtras);
    }

    private static String[] userModes(boolean corporate) {
        return new String[] {corporate ? "CorporateGuest" : "Consumer_Guest"};
    }

    public void fetchMetaData(boolean corporate, final Callback callback, String tag) {
        startRequest(new RequestBuilder2<BookingListMetaData>()
                .get(BookingListMetaData.class)
                .url(ApiQueryBuilder.bookingMetadataQuery(userModes(corporate)))
                .listener(new ResponseListener<BookingListMetaData>() {
                    @Override
                    public void onResponse(BookingListMetaData response) {
                        if (response == null) {
                            onErrorResponse(new NullResponseError());
                        } else if (!isDead()) {
                            callback.onMetaDataLoaded(response);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isDead()) {
                            callback.onError(1004, ErrorLogger.toServerError(error), new HashMap<>());
                        }
                    }
                })
                .tag(tag)
                .build());
    }

    /** Asks for page {@code page} of {@code count} bookings with the given status; extraKey names the tab in error extras. */
    public void fetchBookings(final int tab, final String extraKey, String status, boolean ascending, int page,
            int count, boolean corporate, final Callback callback, String tag, String filterKey, String filterValue) {
        startRequest(new RequestBuilder2<BookingListResponse>()
                .get(BookingListResponse.class)
                .url(ApiQueryBuilder.bookingsByStatusQuery(page, count, status, ascending, userModes(corporate),
                        filterKey, filterValue))
                .listener(new ResponseListener<BookingListResponse>() {
                    @Override
                    public void onResponse(BookingListResponse response) {
                        if (response == null) {
                            onErrorResponse(new NullResponseError());
                        } else if (!isDead()) {
                            callback.onTabLoaded(response, tab);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isDead()) {
                            Map<String, Object> extras = new HashMap<>();
                            extras.put(extraKey, tab);
                            callback.onError(1003, ErrorLogger.toServerError(error), extras);
                        }
                    }
                })
                .tag(tag)
                .build());
    }

    public void deleteBooking(final int position, final int tab, int bookingId, final Callback callback) {
        startRequest(new RequestBuilder2<SuccessResponseModel>()
                .delete(SuccessResponseModel.class)
                .url(ApiQueryBuilder.bookingDeleteHistoryQuery(bookingId))
                .listener(new ResponseListener<SuccessResponseModel>() {
                    @Override
                    public void onResponse(SuccessResponseModel response) {
                        if (!isDead()) {
                            callback.onDeleteResult(response, tab, position);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isDead()) {
                            Map<String, Object> extras = new HashMap<>();
                            extras.put("tab_position", tab);
                            extras.put("item_position", position);
                            callback.onError(1006, ErrorLogger.toServerError(error), extras);
                        }
                    }
                })
                .tag(getRequestTag())
                .build());
    }
}
