/*
 * Serves the booking confirmation network calls as Kotlin suspend functions written in
 * continuation-passing form. Each method wraps the caller's continuation in a
 * CancellableContinuation and builds a request with RequestBuilder2, naming the parse class, URL,
 * optional body, tag and a listener that holds that continuation. The request is started through
 * the Interactor base class, and the listener later resumes the continuation with a Resource. The
 * method returns that result if it is already set, or the suspension marker. Most requests are
 * tagged with getRequestTag(); home hotels add a caller prefix, and place suggestions use a fixed
 * tag.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.JsonObject;

import com.google.android.gms.maps.model.LatLng;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.booking.model.CancelDiscountAcceptanceData;
import com.lormevan.consumer.booking.model.CancelDiscountData;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealServices;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpNearbyData;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpReferral;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpReferralData;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizard;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizardData;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizardPurchaseData;
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgets;
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgetsData;
import com.lormevan.consumer.bookingconfirmation.model.api.CancelReasonOptionsData;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaceRouteData;
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.hotelmap.model.PlaceAutocompletePrediction;
import com.lormevan.consumer.hotelmap.model.PlaceAutocompleteResponse;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONObject;

public final class BookingConfirmationInteractor extends Interactor implements BookingConfirmationRepository, BcpCancellationDataSource, BookingDataSource {
    /**
     * Static companion instance, built through the marker constructor with null. It has no members
     * beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public Object getMealServices(String url, Continuation<? super Resource<BcpMealServices>> completion) {
        // Because the completion is intercepted, the listener's later resumeWith goes through the
        // caller's continuation interceptor instead of running the rest of the coroutine inline in
        // the callback.
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // The request is started before getResult is read, so a reply delivered during
        // startRequest is already in place when the result is checked.
        startRequest(new RequestBuilder2<>().responseClass(BcpMealServices.class).url(url).tag(getRequestTag())
                .listener(new BcpMealServicesListener(continuation)).build());
        Object result = continuation.getResult();
        // A match means no Resource has arrived yet, and the caller stays suspended until the
        // listener resumes it. Any other value is the Resource itself and is returned at once.
        // Every method below repeats this pattern.
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object acceptCancelDiscount(String url, Continuation<? super Resource<CancelDiscountAcceptanceData>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // CancelDiscountAcceptanceListener sends a success for any non-null reply and the no-data
        // error for null.
        startRequest(new RequestBuilder2<>().responseClass(CancelDiscountAcceptanceData.class)
                .url(url).tag(getRequestTag())
                .listener(new CancelDiscountAcceptanceListener(continuation)).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object logCancellation(String id, int value, Continuation<? super Resource<BcpCancelLoggerModel>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // The URL comes from the booking id through bookingsModifyQuery, and the body comes from
        // buildNestedCancellationPayload(value). The JSON reply is parsed but never read:
        // CancelLoggerListener reports a fixed BcpCancelLoggerModel on success.
        startRequest(new RequestBuilder2<>().jsonResponseClass(JSONObject.class).url(ApiQueryBuilder.bookingsModifyQuery(id))
                .body(BookingUtils.buildNestedCancellationPayload(value)).tag(getRequestTag()).listener(new CancelLoggerListener(continuation))
                .build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getPlaceSuggestions(String query, double latitude, double longitude, long radius,
            Continuation<? super Resource<? extends List<? extends PlaceAutocompletePrediction>>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // Only the latest suggestion request is kept alive.
        cancelRequestWithTag("NEARBY_PLACE_SUGGESTION_TAG");
        // The fixed tag must be on this request too, so the next call's cancel reaches it.
        // Cancelling before starting keeps the new request from being cancelled by its own call.
        // For example, two quick queries start A; the second call then cancels A and starts B. The
        // reply is parsed as PlaceAutocompleteResponse, but the caller gets its predictions list.
        startRequest(new RequestBuilder2<>().responseClass(PlaceAutocompleteResponse.class)
                .url(ApiQueryBuilder.nearbySearchQuery(query, latitude, longitude, radius))
                .listener(new PlaceAutocompleteListener(continuation)).tag("NEARBY_PLACE_SUGGESTION_TAG").build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getNearbyPlaceRoute(LatLng origin, String mode, LatLng destination,
            Continuation<? super Resource<NearbyPlaceRouteData>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // The route URL is built from the origin, travel mode and destination.
        // NearbyPlaceRouteListener reports null replies as the no-data error.
        startRequest(new RequestBuilder2<>().responseClass(NearbyPlaceRouteData.class)
                .url(ApiQueryBuilder.placeRoutePathQuery(origin, mode, destination))
                .listener(new NearbyPlaceRouteListener(continuation)).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object submitBookingUpdate(String id, String value, Continuation<? super Resource<kotlin.Unit>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // Shares the booking modify URL with logCancellation but sends the value (the guest name)
        // as the booking's guest alias; the reply content is ignored and only acknowledgement is
        // reported.
        startRequest(new RequestBuilder2<>().jsonResponseClass(JSONObject.class).url(ApiQueryBuilder.bookingsModifyQuery(id))
                .body(BookingUtils.buildGuestAliasPayload(value)).tag(getRequestTag()).listener(new JsonAckListener(continuation))
                .build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getReferralData(String id, Continuation<? super Resource<BcpReferral>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // The reply is parsed as the BcpReferralData wrapper, but the call resolves to the inner
        // BcpReferral, and only when its widget list is present.
        startRequest(new RequestBuilder2<>().responseClass(BcpReferralData.class).url(ApiQueryBuilder.bcpReferralQuery(id))
                .listener(new BcpReferralListener(continuation)).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getNearbyData(String id, Continuation<? super Resource<BcpNearbyData>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // BcpNearbyListener succeeds only when the reply carries NearbyPlacesData, and it passes
        // the whole BcpNearbyData on.
        startRequest(new RequestBuilder2<>().responseClass(BcpNearbyData.class).url(ApiQueryBuilder.bcpNearbyQuery(id))
                .listener(new BcpNearbyListener(continuation)).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getWizardData(String id, Continuation<? super Resource<BcpWizard>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // Same wrapper-to-inner shape as the referral call: BcpWizardData is parsed and BcpWizard
        // is returned.
        startRequest(new RequestBuilder2<>().responseClass(BcpWizardData.class).url(ApiQueryBuilder.bcpWizardQuery(id))
                .listener(new BcpWizardListener(continuation)).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object cancelRequest(String tagPrefix, Continuation<? super kotlin.Unit> completion) {
        // Builds the same string that getHomeHotels uses as its tag. For example,
        // cancelRequest("p") and getHomeHotels(url, "p", …) both compute "p" + getRequestTag().
        // The completion is never touched, and Unit is returned at once without suspending.
        super.cancelRequestWithTag(tagPrefix + getRequestTag());
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object getHomeHotels(String url, String tagPrefix, Continuation<? super Resource<? extends HomeHotelResponseV2>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // A prefix lets a caller cancel this request through cancelRequest with the same prefix.
        // By Java string concatenation, a null prefix becomes the text "null".
        String tag = tagPrefix + getRequestTag();
        startRequest(new RequestBuilder2<>().responseClass(HomeHotelResponseV2.class).url(url)
                .listener(new HomeHotelListener(continuation)).tag(tag).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getCancelDiscountData(String url, Continuation<? super Resource<CancelDiscountData>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // CancelDiscountListener succeeds only when the reply holds a non-empty list of
        // cancellation reasons.
        startRequest(new RequestBuilder2<>().responseClass(CancelDiscountData.class).url(url)
                .listener(new CancelDiscountListener(continuation)).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getCancelReasonOptions(String url, Continuation<? super Resource<CancelReasonOptionsData>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // Any non-null reply is accepted as it is; the options inside are not checked.
        startRequest(new RequestBuilder2<>().responseClass(CancelReasonOptionsData.class).url(url)
                .listener(new CancelReasonOptionsListener(continuation)).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getPaymentNavigationData(String id, double amount, boolean enabled,
            Continuation<? super Resource<BcpPaymentNavigationData>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // The URL is built from the booking id, the amount and the flag. Success requires booking
        // data in the reply.
        startRequest(new RequestBuilder2<>().responseClass(BcpPaymentNavigationData.class)
                .url(ApiQueryBuilder.payNowQuery(id, amount, enabled))
                .listener(new BcpPaymentNavigationListener(continuation)).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object submitRequest(String url, String body, Continuation<? super Resource<kotlin.Unit>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // Posts the body and parses the reply as a Gson JsonObject. EmptyResponseListener ignores
        // its content and reports success(Unit).
        startRequest(new RequestBuilder2<>().bodyResponseClass(JsonObject.class).url(url)
                .listener(new EmptyResponseListener(continuation)).body(body).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getWizardPurchaseData(String url, Continuation<? super Resource<BcpWizardPurchaseData>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // BcpWizardPurchaseListener does no content check, so a null reply resolves as a success.
        startRequest(new RequestBuilder2<>().responseClass(BcpWizardPurchaseData.class).url(url)
                .listener(new BcpWizardPurchaseListener(continuation)).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getBooking(String url, Continuation<? super Resource<? extends Booking>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // BookingListener reports a null reply as a default ServerErrorModel, not as the no-data
        // error.
        startRequest(new RequestBuilder2<>().responseClass(Booking.class).url(url).tag(getRequestTag())
                .listener(new BookingListener(continuation)).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getOfferData(String url, Continuation<? super Resource<OfferData>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // OfferListener accepts any non-null OfferData and maps null to the no-data error.
        startRequest(new RequestBuilder2<>().responseClass(OfferData.class).url(url).tag(getRequestTag())
                .listener(new OfferListener(continuation)).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object updateMealServices(String url, String body, Continuation<? super Resource<BcpMealServices>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // This uses the unit listener rather than the fetch listener. A reply without meal
        // sub-services therefore still succeeds, which getMealServices would reject.
        startRequest(new RequestBuilder2<>().bodyResponseClass(BcpMealServices.class).url(url)
                .listener(new BcpMealServicesUnitListener(continuation)).body(body).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    @Override
    public Object getWidgets(String url, Continuation<? super Resource<BookingConfirmationWidgets>> completion) {
        CancellableContinuation continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        // Parses the BookingConfirmationWidgetsData wrapper. The caller gets its inner widgets
        // only when both header widgets and widget list are non-empty.
        startRequest(new RequestBuilder2<>().responseClass(BookingConfirmationWidgetsData.class).url(url)
                .listener(new BookingConfirmationWidgetsListener(continuation)).tag(getRequestTag()).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * The marker parameter is unused; this constructor only delegates.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Nested listener for submitRequest. It reports Resource.success(Unit) for any parsed reply,
     * including null, and the ErrorLogger model for Volley failures.
     */
    public static final class EmptyResponseListener implements ResponseListener {
        public final Continuation2<Resource<kotlin.Unit>> callback;

        public EmptyResponseListener(Continuation2<? super Resource<kotlin.Unit>> continuation) {
            this.callback = (Continuation2<Resource<kotlin.Unit>>) (Continuation2) continuation;
        }

        /**
         * The JsonObject is never read; only the arrival of a reply matters.
         */
        public void onResponse(JsonObject jsonObject) {
            Continuation2<Resource<kotlin.Unit>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.success(kotlin.Unit.INSTANCE)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            ServerErrorModel model = ErrorLogger.fromVolleyError(error);
            Continuation2<Resource<kotlin.Unit>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
        }

        @Override
        public void onResponse(Object response) {
            // A null reply passes the cast and still yields a success. A reply of any other type
            // throws ClassCastException.
            onResponse((JsonObject) response);
        }

        @Override
        public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
            // Forwards the parse event to ResponseDispatcher with this listener, as the top-level
            // listeners do.
            ResponseDispatcher.onDataParsed(this, requestInfo, rawData, data);
        }

        @Override
        public void onRequestStarted(RequestInfo requestInfo) {
            ResponseDispatcher.onRequestStarted(this, requestInfo);
        }

        @Override
        public void onResponse(RequestInfo requestInfo, Object response) {
            ResponseDispatcher.onResponse(this, requestInfo, response);
        }
    }
}
