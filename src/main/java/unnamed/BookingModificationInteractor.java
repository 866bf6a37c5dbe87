/*
 * Sends booking API requests and reports each outcome to a BookingModificationListener. They cover
 * fetching and modifying a booking, a guest alias update, availability, a calendar and price
 * estimates. Every method builds its URL with ApiQueryBuilder, builds a RequestBuilder2 request
 * tagged from getRequestTag, and on success forwards the parsed model to one listener callback. On
 * failure it calls onRequestError with a fixed integer for that method, the ServerErrorModel from
 * ErrorLogger, and either null or a map of request details. The two price estimate entry points
 * share one tag and cancel each other's pending request.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.AvailabilityResponse;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingAvailabilityParams;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.booking.model.AvailabilityCalendarData;
import com.lormevan.consumer.booking.model.BookingModificationEstimateModel;
import com.lormevan.consumer.booking.model.api.BffEstimateRequestBody;
import com.lormevan.consumer.booking.model.api.BookingDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingModificationInteractor extends Interactor {
    /**
     * Each request method reports either one success callback or onRequestError; extraInfo is null
     * except in the three estimate methods, which pass a map with url, an optional error_code and
     * error_msg.
     */
    public interface BookingModificationListener {
        void onBookingLoaded(Booking booking);
        void onAvailabilityLoaded(AvailabilityResponse availability);
        void onCalendarLoaded(AvailabilityCalendarData calendar);
        void onEstimateLoaded(BookingModificationEstimateModel estimate);
        void onModificationEstimateLoaded(BookingModificationEstimateModel estimate);
        void onBookingModified(Booking booking);
        void onBookingCancelled(String bookingId);
        void onRequestError(int errorType, ServerErrorModel error, Map<String, Object> extraInfo);
    }

    @Override
    public String getRequestTag() {
        // Appending hashCode gives each interactor instance its own tag, so tag-based cancellation
        // targets this instance's requests rather than those of another instance of the same
        // class.
        return "BookingModificationInteractor" + hashCode();
    }

    public void modifyBooking(final BookingModificationListener listener,
                              String bookingId, JSONObject bookingData) {
        // The URL is keyed by bookingId, while bookingData travels wrapped under a "booking" key
        // in the JSON body.
        String url = ApiQueryBuilder.bookingsModifyQuery(bookingId);

        JSONObject body = new JSONObject();
        try {
            body.put("booking", bookingData);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever body holds
            // at that point.
            e.printStackTrace();
        }

        // withModel plus a body is used by the three methods that send JSON (this one,
        // cancelBooking and estimatePricing); the plain fetches use ofType with a URL only.
        startApiRequest(new RequestBuilder2<Booking>()
                .withModel(Booking.class)
                .body(body.toString())
                .url(url)
                .listener(new ResponseListener<Booking>() {
                    @Override
                    public void onResponse(Booking response) {
                        listener.onBookingModified(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failure is reported with code 9013 and no extra info.
                        listener.onRequestError(9013, ErrorLogger.toServerError(error), null);
                    }
                })
                .tag(getRequestTag())
                .build());
    }

    /** A guest name change is the booking's guest alias, the request cancelBooking sends; it reports the name to onBookingCancelled. */
    public void modifyGuestName(final BookingModificationListener listener, String guestName, Booking booking) {
        cancelBooking(listener, guestName, booking);
    }

    public void cancelBooking(final BookingModificationListener listener,
                              final String bookingId, Booking booking) {
        String tag = getRequestTag();
        // The string passed as bookingId is what buildGuestAliasPayload turns into the body; the
        // booking itself only supplies invoiceNumber for the URL, so it must be non-null.
        String bookingPayloadAlias = BookingUtils.buildGuestAliasPayload(bookingId);
        String url = ApiQueryBuilder.bookingsModifyQuery(booking.invoiceNumber);
        startApiRequest(new RequestBuilder2<Booking>()
                .withModel(Booking.class)
                .body(bookingPayloadAlias)
                .url(url)
                .listener(new ResponseListener<Booking>() {
                    @Override
                    public void onResponse(Booking response) {
                        // Success hands back the string originally passed in, not data from the
                        // response.
                        listener.onBookingCancelled(bookingId);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Code 9007, no extra info.
                        listener.onRequestError(9007, ErrorLogger.toServerError(error), null);
                    }
                })
                .tag(tag)
                .build());
    }

    public void fetchAvailability(final BookingModificationListener listener,
                                  BookingAvailabilityParams params) {
        String tag = getRequestTag();
        // The URL is built entirely from params and no body is set; failure uses code 9009.
        startApiRequest(new RequestBuilder2<AvailabilityResponse>()
                .ofType(AvailabilityResponse.class)
                .url(ApiQueryBuilder.availabilityQuery(params))
                .listener(new ResponseListener<AvailabilityResponse>() {
                    @Override
                    public void onResponse(AvailabilityResponse response) {
                        listener.onAvailabilityLoaded(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onRequestError(9009, ErrorLogger.toServerError(error), null);
                    }
                })
                .tag(tag)
                .build());
    }

    public void estimatePricingForGuests(final BookingModificationListener listener, String hotelId,
                                         RoomsConfig roomsConfig, String checkinDate,
                                         String checkoutDate, String[] occupancies) {
        // estimatePricing uses this same tag, so any estimate still pending from either method is
        // cancelled before the new one is sent.
        final String tag = getRequestTag() + "EstimatePricing";
        cancelRequestWithTag(tag);
        int singleOccupancyRooms = roomsConfig.getRoomsWithOccupancy(1);
        int tripleOccupancyRooms = roomsConfig.getRoomsWithOccupancy(3);

        // The second count adds triple rooms to double rooms, and the third repeats the triples:
        // one single, two double and one triple room give 1, 3, 1.
        final String requestUrl = ApiQueryBuilder.estimatedPricingQuery(hotelId,
                singleOccupancyRooms, roomsConfig.getRoomsWithOccupancy(2) + tripleOccupancyRooms,
                tripleOccupancyRooms, checkinDate, checkoutDate, occupancies);

        startApiRequest(new RequestBuilder2<BookingModificationEstimateModel>()
                .ofType(BookingModificationEstimateModel.class)
                .url(requestUrl)
                .listener(new ResponseListener<BookingModificationEstimateModel>() {
                    @Override
                    public void onResponse(BookingModificationEstimateModel response) {
                        listener.onEstimateLoaded(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Details are gathered only on failure. url and error_msg are always
                        // added. error_code is added only when an HTTP response arrived; Volley
                        // leaves networkResponse null when none did, such as on timeouts.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("url",requestUrl);
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            params.put("error_code",networkResponse.statusCode);
                        }
                        params.put("error_msg",ErrorLogger.toErrorMessage(error));
                        // Code 9010, shared with the non-modification branch of estimatePricing.
                        listener.onRequestError(9010, ErrorLogger.toServerError(error), params);
                    }
                })
                .tag(tag)
                .build());
    }

    public void estimateModificationPricing(final BookingModificationListener listener,
                                            String bookingId, RoomsConfig roomsConfig,
                                            String checkInDate, String checkOutDate,
                                            String pricingBreakupRoomType) {
        // Uses the plain instance tag and cancels nothing first, so several breakup estimates can
        // be pending at once.
        String tag = getRequestTag();
        int singleOccupancyRooms = roomsConfig.getRoomsWithOccupancy(1);
        int tripleOccupancyRooms = roomsConfig.getRoomsWithOccupancy(3);

        // Same room split as estimatePricingForGuests, with the one room type wrapped in a
        // single-element array.
        String url = ApiQueryBuilder.estimatedPricingWithBreakupQuery(bookingId, singleOccupancyRooms,
                roomsConfig.getRoomsWithOccupancy(2) + tripleOccupancyRooms, tripleOccupancyRooms,
                checkInDate, checkOutDate, new String[]{pricingBreakupRoomType});

        startApiRequest(new RequestBuilder2<BookingModificationEstimateModel>()
                .ofType(BookingModificationEstimateModel.class)
                .url(url)
                .listener(new ResponseListener<BookingModificationEstimateModel>() {
                    @Override
                    public void onResponse(BookingModificationEstimateModel response) {
                        listener.onModificationEstimateLoaded(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        HashMap<String,Object> params = new HashMap<>();
                        params.put("url",url);
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            params.put("error_code",networkResponse.statusCode);
                        }
                        params.put("error_msg",ErrorLogger.toErrorMessage(error));

                        // Code 9012, shared with the modification branch of estimatePricing.
                        listener.onRequestError(9012, ErrorLogger.toServerError(error), params);
                    }
                })
                .tag(tag)
                .build());
    }

    public void estimatePricing(final BookingModificationListener listener, String bookingId,
                                RoomsConfig roomsConfig, String baseStartDate, String baseEndDate,
                                String baseRoomType, final boolean isModification) {
        final String tag = getRequestTag() + "EstimatePricing";
        cancelRequestWithTag(tag);

        // The body is built from the booking id, both dates and the room list RoomsConfig derives
        // for baseRoomType.
        BookingDetails bookingDetails = new BookingDetails(bookingId, baseStartDate, baseEndDate,
                roomsConfig.getModifiedBookingRoomsList(baseRoomType));
        final BffEstimateRequestBody requestBody = new BffEstimateRequestBody(bookingDetails);
        // The only method here sent through startRequest rather than startApiRequest, and the only
        // estimate that carries its inputs in a JSON body instead of the URL.
        startRequest(new RequestBuilder2<BookingModificationEstimateModel>()
                .withModel(BookingModificationEstimateModel.class)
                .url(ApiQueryBuilder.bffBookingsPriceEstimateQuery(bookingId))
                .body(requestBody.toJson())
                .listener(new ResponseListener<BookingModificationEstimateModel>() {
                    @Override
                    public void onResponse(BookingModificationEstimateModel response) {
                        // isModification picks the success callback here and the error code below,
                        // so results line up with estimateModificationPricing (9012) or
                        // estimatePricingForGuests (9010).
                        if (isModification) {
                            listener.onModificationEstimateLoaded(response);
                        } else {
                            listener.onEstimateLoaded(response);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        HashMap<String, Object> params = new HashMap<>();
                        // Besides the usual details, the serialized request body is included, and
                        // the URL is rebuilt from bookingId the same way as for the request.
                        params.put("request model", requestBody.toJson());
                        params.put("url", ApiQueryBuilder.bffBookingsPriceEstimateQuery(bookingId));
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            params.put("error_code", networkResponse.statusCode);
                        }
                        params.put("error_msg", ErrorLogger.toErrorMessage(error));

                        if (isModification) {
                            listener.onRequestError(9012, ErrorLogger.toServerError(error), params);
                        } else {
                            listener.onRequestError(9010, ErrorLogger.toServerError(error), params);
                        }
                    }
                })
                .tag(tag)
                .build());
    }

    public void fetchAvailabilityCalendar(final BookingModificationListener listener,
                                          String startDate, String endDate, String bookingId,
                                          int hotelId, int roomCategoryId, int bundleId) {
        // All six arguments go into the query URL; failure uses code 9011.
        String url = ApiQueryBuilder.calendarAvailabilityQuery(
                startDate, endDate, bookingId, hotelId, roomCategoryId, bundleId);

        startApiRequest(new RequestBuilder2<AvailabilityCalendarData>()
                .ofType(AvailabilityCalendarData.class)
                .url(url)
                .listener(new ResponseListener<AvailabilityCalendarData>() {
                    @Override
                    public void onResponse(AvailabilityCalendarData response) {
                        listener.onCalendarLoaded(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onRequestError(9011, ErrorLogger.toServerError(error), null);
                    }
                })
                .tag(getRequestTag())
                .build());
    }

    public void fetchBooking(final BookingModificationListener listener, String bookingId) {
        String tag = getRequestTag();
        // The URL comes from bookingWithFaqDefaultQuery; failure uses code 9008.
        startApiRequest(new RequestBuilder2<Booking>()
                .ofType(Booking.class)
                .url(ApiQueryBuilder.bookingWithFaqDefaultQuery(bookingId))
                .listener(new ResponseListener<Booking>() {
                    @Override
                    public void onResponse(Booking response) {
                        listener.onBookingLoaded(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onRequestError(9008, ErrorLogger.toServerError(error), null);
                    }
                })
                .tag(tag)
                .build());
    }
}
