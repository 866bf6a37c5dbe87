/*
 * Sends the hotel screens' network requests and turns each answer into a call on a listener
 * interface. Each request method pairs a ResponseListener with a RequestBuilder2, sets a URL
 * (usually passed through ApiQueryBuilder), and hands the built request to startRequest. In every
 * callback the three forwarding overrides pass events unchanged to ResponseDispatcher, while the
 * typed onResponse and onErrorResponse hold the logic. In the inline callbacks those two return
 * without calling the listener when isDead() is true. Several requests are tagged with the
 * caller's tag followed by getRequestTag(), the same suffix cancelRequestWithTag adds, so callers
 * cancel with the short tag they supplied.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.HotelShareLinkResponse;
import com.lormevan.consumer.api.model.ReferralDataResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.hotel_v2.model.BcpTranistionAnimationData;
import com.lormevan.consumer.hotel_v2.model.HotelAvailabilityResponse;
import com.lormevan.consumer.hotel_v2.model.HotelMediaData;
import com.lormevan.consumer.hotel_v2.model.HotelMediaTagModel;
import com.lormevan.consumer.hotel_v2.model.HotelRequestBody;
import com.lormevan.consumer.hotel_v2.model.HotelUpdateInfo;
import com.lormevan.consumer.hotel_v2.model.PayNowBookingRequirements;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.hotel_v2.model.common.HotelDetailData;
import com.lormevan.consumer.hotel_v2.model.common.HotelUpdateDetailData;
import com.lormevan.consumer.hotel_v2.model.common.HotelUpdateDetailDataModel;
import com.lormevan.consumer.hotel_v2.model.common.PreferredModeRequest;
import com.lormevan.consumer.hotel_v2.model.common.PreferredModeResponse;
import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateData;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Relies on startRequest, isDead, getRequestTag, addRequestTag and cancelRequestWithTag, none of
 * which are defined in this class, so they come from Interactor or above.
 */
public final class HotelApiInteractor extends Interactor {
    /**
     * Serves four requests: fetchBooking, fetchPayNowRequirements, fetchTransitionAnimation and
     * fetchAvailability. All their failures arrive on the inherited onServerError and are told
     * apart by request code: 1004, 1005, 1008 and 1007 in that order.
     */
    public interface BookingListener extends HotelApiInteractor.ErrorListener {
        void onBookingLoaded(Booking booking);

        void onPayNowRequirementsLoaded(PayNowBookingRequirements requirements);

        void onTransitionAnimationLoaded(BcpTranistionAnimationData data);

        void onAvailabilityLoaded(HotelAvailabilityResponse hotelAvailabilityResponse);
    }

    /**
     * POSTs the raw requestBody string to requestUrl with the source channel query added, and
     * expects a Booking back. A transport error and a null parsed Booking both end in
     * onServerError with code 1004, so the listener gets either onBookingLoaded or that error for
     * each response.
     */
    public final void fetchBooking(String requestBody, String requestUrl, BookingListener listener, String tag) {
        // Each of the four parameters must be non-null; the Intrinsics checks throw before any
        // request is built.
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        Intrinsics.checkNotNullParameter(requestUrl, "requestUrl");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(tag, "tag");
        ResponseListener<Booking> responseListener = new ResponseListener<Booking>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The Intrinsics check throws on a null error before any listener is reached.
                Intrinsics.checkNotNullParameter(volleyError, "error");
                if (!HotelApiInteractor.this.isDead()) {
                    HotelApiInteractor.ErrorListener errorListener = listener;
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(volleyError);
                    // If ErrorLogger returned a null model, this check throws here instead of
                    // passing null on to the listener.
                    Intrinsics.checkNotNullExpressionValue(errorModel, "getErrorModel(error)");
                    errorListener.onServerError(errorModel, 1004);
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            @Override
            public void onResponse(Booking response) {
                if (!HotelApiInteractor.this.isDead()) {
                    if (response != null) {
                        listener.onBookingLoaded(response);
                        // The return keeps the error report below from running after a successful
                        // delivery.
                        return;
                    }
                    HotelApiInteractor.ErrorListener errorListener = listener;
                    // A null Booking is wrapped in a VolleyError so that ErrorLogger builds its
                    // model the same way it does for network failures.
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(new VolleyError("Unable To Create Booking"));
                    Intrinsics.checkNotNullExpressionValue(errorModel, "getErrorModel(VolleyErro\u2026NABLE_TO_CREATE_BOOKING))");
                    errorListener.onServerError(errorModel, 1004);
                }
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        };
        RequestBuilder2<Booking> builder = new RequestBuilder2<>();
        // The tag is tag plus getRequestTag(), matching what cancelRequestWithTag rebuilds. For
        // example, fetchBooking(..., "book") is cancelled by cancelRequestWithTag("book").
        startRequest(builder.post(Booking.class).url(ApiQueryBuilder.sourceChannelQuery(requestUrl)).listener(responseListener).tag(tag + getRequestTag()).body(requestBody).build());
    }

    /**
     * POSTs the JSON string toJson to requestUrl with the source channel query added. Success goes
     * to onPayNowRequirementsLoaded; a transport error or a null result goes to onServerError with
     * code 1005. No tag is set on this request.
     */
    public final void fetchPayNowRequirements(String requestUrl, BookingListener listener, String toJson) {
        Intrinsics.checkNotNullParameter(requestUrl, "requestUrl");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(toJson, "toJson");
        ResponseListener<PayNowBookingRequirements> responseListener = new ResponseListener<PayNowBookingRequirements>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Intrinsics.checkNotNullParameter(volleyError, "error");
                if (!HotelApiInteractor.this.isDead()) {
                    HotelApiInteractor.ErrorListener errorListener = listener;
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(volleyError);
                    Intrinsics.checkNotNullExpressionValue(errorModel, "getErrorModel(error)");
                    errorListener.onServerError(errorModel, 1005);
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            @Override
            public void onResponse(PayNowBookingRequirements response) {
                if (!HotelApiInteractor.this.isDead()) {
                    if (response != null) {
                        listener.onPayNowRequirementsLoaded(response);
                        return;
                    }
                    HotelApiInteractor.ErrorListener errorListener = listener;
                    // A null result reuses code 1005, so the listener handles a missing body the
                    // same way as a failed request.
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(new VolleyError("Unable To Fetch Booking Details For Payments"));
                    Intrinsics.checkNotNullExpressionValue(errorModel, "getErrorModel(VolleyErro\u2026ING_DETAILS_FOR_PAYMENT))");
                    errorListener.onServerError(errorModel, 1005);
                }
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        };
        RequestBuilder2<PayNowBookingRequirements> builder = new RequestBuilder2<>();
        startRequest(builder.post(PayNowBookingRequirements.class).url(ApiQueryBuilder.sourceChannelQuery(requestUrl)).listener(responseListener).body(toJson).build());
    }

    /**
     * HotelDetailsListener receives hotel-update failures from createHotelUpdateCallback here,
     * with code 1002. Detail and shortlist failures arrive instead on ErrorListener.onServerError.
     */
    public interface ServerErrorListener {
        void onErrorModel(ServerErrorModel serverErrorModel, int requestCode);
    }

    /**
     * requestCode identifies the request that failed, for example 1001 from fetchHotelDetails,
     * 1003 from fetchHotelMedia and 1006 from updateHotelShortlist.
     */
    public interface ErrorListener {
        void onServerError(ServerErrorModel serverErrorModel, int requestCode);
    }

    /**
     * fetchNearbyHotels passes code 1 for both a transport error and a null list, so the code
     * alone cannot tell these two cases apart.
     */
    public interface HotelNearbyListener {
        void onNearbyError(int code, ServerErrorModel errorModel);

        void onNearbyLoaded(HotelListResponse response);
    }

    /**
     * Builds a HotelSearchObject whose filter selects the given hotelId, then GETs the URL that
     * searchHotelsFullQuery builds from it with both remaining arguments set to 4.
     */
    public final void fetchNearbyHotels(int hotelId, HotelNearbyListener hotelNearbyListener) {
        Intrinsics.checkNotNullParameter(hotelNearbyListener, "hotelNearbyListener");
        HotelSearchObject hotelSearchObject = new HotelSearchObject();
        // A new Filters and a new selectedHotelsList are created here, so the set holds only
        // hotelId when the query is built.
        hotelSearchObject.filters = new Filters();
        hotelSearchObject.filters.selectedHotelsList = new HashSet<>();
        hotelSearchObject.filters.selectedHotelsList.add(hotelId);
        String searchHotelsFullQuery = ApiQueryBuilder.searchHotelsFullQuery(hotelSearchObject, 4, 4);
        ResponseListener<HotelListResponse> responseListener = new ResponseListener<HotelListResponse>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Intrinsics.checkNotNullParameter(volleyError, "error");
                if (!HotelApiInteractor.this.isDead()) {
                    hotelNearbyListener.onNearbyError(1, ErrorLogger.getErrorModel(volleyError));
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            @Override
            public void onResponse(HotelListResponse response) {
                if (!HotelApiInteractor.this.isDead()) {
                    if (response != null) {
                        hotelNearbyListener.onNearbyLoaded(response);
                    } else {
                        // getErrorModel is given null here, leaving ErrorLogger to supply the
                        // model for a missing response.
                        hotelNearbyListener.onNearbyError(1, ErrorLogger.getErrorModel(null));
                    }
                }
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        };
        // The request is tagged with getRequestTag() alone, since this method takes no caller tag.
        startRequest(new RequestBuilder2().get(HotelListResponse.class).url(searchHotelsFullQuery).listener(responseListener).tag(getRequestTag()).build());
        // Only this method also registers getRequestTag() through addRequestTag, and it does so
        // after the request has started.
        addRequestTag(getRequestTag());
    }

    /**
     * Used by fetchHotelDetails, updateHotelShortlist, fetchHotelUpdate and updatePrice. The tag
     * given to onHotelUpdateLoaded depends on the caller, as noted at each method.
     */
    public interface HotelDetailsListener extends HotelApiInteractor.ErrorListener, HotelApiInteractor.ServerErrorListener {
        void onHotelDetailsLoaded(HotelDetailData hotelDetailData);

        void onHotelUpdateLoaded(HotelUpdateDetailDataModel hotelUpdateDetailDataModel, String tag);
    }

    /**
     * POSTs hotelRequestBody as JSON to apiUrl unchanged, with no ApiQueryBuilder step. It adds
     * the headers from ApiHeaders.getSidHeaders(), which no other request in this class sets.
     * hotelRequestBody is the only unchecked argument; when it is null, a null body is sent.
     */
    public final void fetchHotelDetails(HotelRequestBody hotelRequestBody, HotelDetailsListener listener, String tag, String apiUrl) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(apiUrl, "apiUrl");
        ResponseListener<HotelDetailData> responseListener = new ResponseListener<HotelDetailData>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Intrinsics.checkNotNullParameter(volleyError, "error");
                if (!HotelApiInteractor.this.isDead()) {
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(volleyError);
                    HotelApiInteractor.ErrorListener errorListener = listener;
                    Intrinsics.checkNotNullExpressionValue(errorModel, "errorModel");
                    errorListener.onServerError(errorModel, 1001);
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            @Override
            public void onResponse(HotelDetailData response) {
                if (!HotelApiInteractor.this.isDead()) {
                    if (response != null) {
                        listener.onHotelDetailsLoaded(response);
                    } else {
                        // A null result gets a freshly built ServerErrorModel instead of one from
                        // ErrorLogger, still with code 1001.
                        listener.onServerError(new ServerErrorModel(), 1001);
                    }
                }
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        };
        startRequest(new RequestBuilder2().post(HotelDetailData.class).url(apiUrl).body(hotelRequestBody == null ? null : hotelRequestBody.toJson()).headers(ApiHeaders.getSidHeaders()).listener(responseListener).tag(tag + getRequestTag()).build());
    }

    public interface HomeHotelListener {
        void onHomeHotelsError(ServerErrorModel serverErrorModel);

        void onHomeHotelsLoaded(HomeHotelResponseV2 homeHotelResponseV2);
    }

    /**
     * GETs url unchanged and expects a HomeHotelResponseV2. Unlike the ErrorListener-based
     * methods, errors go to onHomeHotelsError with only the model and no request code.
     */
    public final void fetchHomeHotels(String url, HomeHotelListener listener, String tag) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(tag, "tag");
        ResponseListener<HomeHotelResponseV2> responseListener = new ResponseListener<HomeHotelResponseV2>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Intrinsics.checkNotNullParameter(volleyError, "error");
                if (!HotelApiInteractor.this.isDead()) {
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(volleyError);
                    listener.onHomeHotelsError(errorModel);
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            // A null parsed response is passed on; the listener treats it as an empty one.
            @Override
            public void onResponse(HomeHotelResponseV2 response) {
                if (!HotelApiInteractor.this.isDead()) {
                    HotelApiInteractor.HomeHotelListener homeHotelListener = listener;
                    homeHotelListener.onHomeHotelsLoaded(response);
                }
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        };
        startRequest(new RequestBuilder2().get(HomeHotelResponseV2.class).url(url).listener(responseListener).tag(tag + getRequestTag()).build());
    }

    public interface HotelMediaListener extends HotelApiInteractor.ErrorListener {
        void onMediaTabsLoaded(ArrayList<HotelMediaTagModel> tabs);
    }

    /**
     * GETs the images URL that hotelImagesQuery builds from the hotel, the dates, the room, sid
     * and selectedRatePlan. sid is not null-checked and is passed on as given.
     */
    public final void fetchHotelMedia(HotelMediaListener listener, int hotelId, String checkInDate, String checkOutDate, int roomId, String sid, boolean selectedRatePlan) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(checkInDate, "checkInDate");
        Intrinsics.checkNotNullParameter(checkOutDate, "checkOutDate");
        ResponseListener<HotelMediaData> responseListener = new ResponseListener<HotelMediaData>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Intrinsics.checkNotNullParameter(volleyError, "error");
                if (!HotelApiInteractor.this.isDead()) {
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(volleyError);
                    HotelApiInteractor.ErrorListener errorListener = listener;
                    Intrinsics.checkNotNullExpressionValue(errorModel, "errorModel");
                    errorListener.onServerError(errorModel, 1003);
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            @Override
            public void onResponse(HotelMediaData response) {
                if (!HotelApiInteractor.this.isDead()) {
                    // Tabs are delivered only when the response is non-null and
                    // AppUtils2.isNullOrEmptyCollection returns false for them. Any other result
                    // goes to onServerError with a new ServerErrorModel and code 1003.
                    if (response != null && !AppUtils2.isNullOrEmptyCollection(response.getTabs())) {
                        listener.onMediaTabsLoaded(response.getTabs());
                    } else {
                        listener.onServerError(new ServerErrorModel(), 1003);
                    }
                }
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        };
        // The request is tagged with getRequestTag() alone.
        startRequest(new RequestBuilder2().get(HotelMediaData.class).url(ApiQueryBuilder.hotelImagesQuery(hotelId, checkInDate, checkOutDate, roomId, sid, selectedRatePlan)).listener(responseListener).tag(getRequestTag()).build());
    }

    /**
     * POSTs requestBody to the fixed URL from detailBookingAnimationQuery(). Success calls
     * onTransitionAnimationLoaded, and errors or a null result call onServerError with code 1008.
     */
    public final void fetchTransitionAnimation(String requestBody, BookingListener listener) {
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ResponseListener<BcpTranistionAnimationData> responseListener = new ResponseListener<BcpTranistionAnimationData>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (!HotelApiInteractor.this.isDead()) {
                    HotelApiInteractor.ErrorListener errorListener = listener;
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(volleyError);
                    Intrinsics.checkNotNullExpressionValue(errorModel, "getErrorModel(error)");
                    errorListener.onServerError(errorModel, 1008);
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            // Like the other callbacks, this one checks isDead() before calling the listener.
            @Override
            public void onResponse(BcpTranistionAnimationData response) {
                if (HotelApiInteractor.this.isDead()) {
                    return;
                }
                if (response != null) {
                    listener.onTransitionAnimationLoaded(response);
                    return;
                }
                HotelApiInteractor.ErrorListener errorListener = listener;
                ServerErrorModel errorModel = ErrorLogger.getErrorModel(null);
                Intrinsics.checkNotNullExpressionValue(errorModel, "getErrorModel(null)");
                errorListener.onServerError(errorModel, 1008);
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        };
        startRequest(new RequestBuilder2().post(BcpTranistionAnimationData.class).url(ApiQueryBuilder.detailBookingAnimationQuery()).listener(responseListener).tag(getRequestTag()).body(requestBody).build());
    }

    /**
     * Builds the callback shared by fetchHotelUpdate and updatePrice, returning a new listener
     * bound to the given listener and requestTag on each call. Failures go to onErrorModel with
     * code 1002, not to onServerError. requestTag is only echoed to onHotelUpdateLoaded and is
     * separate from the request's own tag.
     */
    public final ResponseListener<HotelUpdateDetailData> createHotelUpdateCallback(HotelDetailsListener listener, String requestTag) {
        return new ResponseListener<HotelUpdateDetailData>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Intrinsics.checkNotNullParameter(volleyError, "error");
                if (!HotelApiInteractor.this.isDead()) {
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(volleyError);
                    HotelApiInteractor.ServerErrorListener serverErrorListener = listener;
                    Intrinsics.checkNotNullExpressionValue(errorModel, "errorModel");
                    serverErrorListener.onErrorModel(errorModel, 1002);
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            @Override
            public void onResponse(HotelUpdateDetailData response) {
                if (!HotelApiInteractor.this.isDead()) {
                    // A null response and a response whose getData() is null both fall through to
                    // the defaultError model below.
                    HotelUpdateDetailDataModel data = response == null ? null : response.getData();
                    if (data != null) {
                        listener.onHotelUpdateLoaded(data, requestTag);
                        return;
                    }
                    HotelApiInteractor.ServerErrorListener serverErrorListener = listener;
                    ServerErrorModel errorModel = ErrorLogger.defaultError();
                    Intrinsics.checkNotNullExpressionValue(errorModel, "getMessageErrorModel()");
                    serverErrorListener.onErrorModel(errorModel, 1002);
                }
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        };
    }

    /**
     * Receives null both when the request fails and when the parsed response is null.
     */
    public interface PreferredModeListener {
        void onPreferredModeLoaded(PreferredModeResponse response);
    }

    /**
     * Sends to url with the source channel query added and tags the request with getRequestTag().
     * listener may be null, in which case both outcomes are dropped.
     */
    public final void submitPreferredMode(String url, String method, PreferredModeRequest body, PreferredModeListener listener) {
        RequestBuilder2 builder = new RequestBuilder2().url(ApiQueryBuilder.sourceChannelQuery(url)).listener(new ResponseListener<PreferredModeResponse>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Intrinsics.checkNotNullParameter(volleyError, "error");
                if (!HotelApiInteractor.this.isDead()) {
                    if (listener != null) {
                        listener.onPreferredModeLoaded(null);
                    }
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            @Override
            public void onResponse(PreferredModeResponse response) {
                if (!HotelApiInteractor.this.isDead()) {
                    if (listener != null) {
                        listener.onPreferredModeLoaded(response);
                    }
                }
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        }).tag(getRequestTag());
        // The method string must equal "post" exactly to produce a POST with body. Any other
        // value, such as "POST", "get" or null, produces a GET and ignores body.
        if (Intrinsics.areEqual(method, "post")) {
            builder.post(PreferredModeResponse.class).body(body == null ? null : body.toJson());
        } else {
            builder.get(PreferredModeResponse.class);
        }
        startRequest(builder.build());
    }

    /**
     * Calls ctaRequest's URL with the source query added. A null ctaRequest gives
     * baseQueryWithSource(null) and a GET. Failures report code 1006, while a null response or
     * null data returns without any listener call.
     */
    public final void updateHotelShortlist(Hotel hotelObject, CTARequest ctaRequest, HotelUpdateInfo body, HotelDetailsListener listener, String tag) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(tag, "tag");
        RequestBuilder2 builder = new RequestBuilder2();
        RequestBuilder2 requestBuilder = builder.url(ApiQueryBuilder.baseQueryWithSource(ctaRequest == null ? null : ctaRequest.getUrl())).listener(new ResponseListener<HotelUpdateDetailData>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Intrinsics.checkNotNullParameter(volleyError, "error");
                if (!HotelApiInteractor.this.isDead()) {
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(volleyError);
                    HotelApiInteractor.ErrorListener errorListener = listener;
                    Intrinsics.checkNotNullExpressionValue(errorModel, "errorModel");
                    errorListener.onServerError(errorModel, 1006);
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            @Override
            public void onResponse(HotelUpdateDetailData response) {
                if (!HotelApiInteractor.this.isDead()) {
                    if (response == null) {
                        return;
                    }
                    HotelUpdateDetailDataModel data = response.getData();
                    if (data != null) {
                        // The listener is called before the shortlist flag is read, so tracking
                        // runs only after onHotelUpdateLoaded returns.
                        listener.onHotelUpdateLoaded(data, tag);
                        Boolean shortlisted = null;
                        // The flag is read from the request body, not the response. For example, a
                        // body with "shortlisted": true yields TRUE, while a missing member or a
                        // null body leaves it null.
                        if (body != null) {
                            JsonObject jsonBody = body.getBody();
                            if (jsonBody != null) {
                                JsonElement jsonElement = jsonBody.get("shortlisted");
                                if (jsonElement != null) {
                                    shortlisted = jsonElement.getAsBoolean();
                                }
                            }
                        }
                        // Track the hotel only when this update shortlisted it
                        UserProfileTracker.Companion tracker = UserProfileTracker.Companion;
                        // Comparing with Boolean.TRUE through areEqual makes a null flag count as
                        // false, and tracking also requires isTrackingEnabled().
                        if (tracker.getInstance().isTrackingEnabled() && Intrinsics.areEqual(shortlisted, Boolean.TRUE)) {
                            tracker.getInstance().trackHotelCollect(hotelObject);
                        }
                    }
                }
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        }).tag(tag);
        // getType() is compared with "post" exactly. A null ctaRequest or any other type gives a
        // GET with no body.
        if (Intrinsics.areEqual(ctaRequest == null ? null : ctaRequest.getType(), "post")) {
            requestBuilder.post(HotelUpdateDetailData.class).body(body != null ? body.toJson() : null);
        } else {
            requestBuilder.get(HotelUpdateDetailData.class);
        }
        startRequest(requestBuilder.build());
    }

    public interface ReferralListener {
        void onReferralLoaded(ReferralDataResponse referral);
    }

    /**
     * GETs the share link for hotelId through a HotelShareLinkListener, which turns both errors
     * and missing referrals into onReferralLoaded(null). listener is not null-checked here because
     * the wrapper tolerates null.
     */
    public final void fetchShareLink(int hotelId, ReferralListener listener) {
        ResponseListener<HotelShareLinkResponse> responseListener = new HotelShareLinkListener(listener);
        RequestBuilder2<HotelShareLinkResponse> builder = new RequestBuilder2<>();
        startRequest(builder.get(HotelShareLinkResponse.class).url(ApiQueryBuilder.hotelShareLinkQuery(hotelId)).listener(responseListener).tag(getRequestTag()).build());
    }

    /**
     * POSTs requestBody to the URL that hotelAvailabilityQuery builds from hotelId, which is a
     * String here. Success calls onAvailabilityLoaded; errors and null results call onServerError
     * with code 1007.
     */
    public final void fetchAvailability(String requestBody, String hotelId, BookingListener listener, String tag) {
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        Intrinsics.checkNotNullParameter(hotelId, "hotelId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(tag, "tag");
        ResponseListener<HotelAvailabilityResponse> responseListener = new ResponseListener<HotelAvailabilityResponse>() {

            @Override
            public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
                ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Intrinsics.checkNotNullParameter(volleyError, "error");
                if (!HotelApiInteractor.this.isDead()) {
                    HotelApiInteractor.ErrorListener errorListener = listener;
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(volleyError);
                    Intrinsics.checkNotNullExpressionValue(errorModel, "getErrorModel(error)");
                    errorListener.onServerError(errorModel, 1007);
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            @Override
            public void onResponse(HotelAvailabilityResponse response) {
                if (!HotelApiInteractor.this.isDead()) {
                    if (response != null) {
                        listener.onAvailabilityLoaded(response);
                        return;
                    }
                    HotelApiInteractor.ErrorListener errorListener = listener;
                    ServerErrorModel errorModel = ErrorLogger.getErrorModel(null);
                    Intrinsics.checkNotNullExpressionValue(errorModel, "getErrorModel(null)");
                    errorListener.onServerError(errorModel, 1007);
                }
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        };
        startRequest(new RequestBuilder2().post(HotelAvailabilityResponse.class).url(ApiQueryBuilder.hotelAvailabilityQuery(hotelId)).listener(responseListener).tag(tag + getRequestTag()).body(requestBody).build());
    }

    /**
     * POSTs requestBody as JSON, or a null body, to the fixed hotelUpdateInfoQuery() URL.
     */
    public final void fetchHotelUpdate(HotelUpdateInfo requestBody, HotelDetailsListener listener, String tag) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Built once as tag plus getRequestTag(), so it matches what cancelRequestWithTag(tag)
        // rebuilds.
        String requestTag = tag + getRequestTag();
        // The callback gets an empty requestTag, so onHotelUpdateLoaded receives an empty string
        // from this method, whereas updatePrice passes the caller's tag.
        RequestBuilder2 requestBuilder = new RequestBuilder2().url(ApiQueryBuilder.hotelUpdateInfoQuery()).listener(createHotelUpdateCallback(listener, "")).tag(requestTag).post(HotelUpdateDetailData.class);
        startRequest(requestBuilder.body(requestBody != null ? requestBody.toJson() : null).build());
    }

    /**
     * POSTs data as JSON to url with the source query added. Results go through
     * createHotelUpdateCallback, with tag echoed to onHotelUpdateLoaded and failures reported as
     * code 1002 through onErrorModel.
     */
    public final void updatePrice(String url, PriceUpdateData data, HotelDetailsListener listener, String tag) {
        Intrinsics.checkNotNullParameter(url, "url");
        // data must be non-null because data.toJson() is called directly when the request is
        // built.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(tag, "tag");
        startRequest(new RequestBuilder2().post(HotelUpdateDetailData.class).url(ApiQueryBuilder.baseQueryWithSource(url)).body(data.toJson()).listener(createHotelUpdateCallback(listener, tag)).tag(tag + getRequestTag()).build());
    }

    @Override
    public void cancelRequestWithTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        super.cancelRequestWithTag(tag + getRequestTag());
    }
}
