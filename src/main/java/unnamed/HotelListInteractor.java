/*
 * Requests a hotel list for a city through the Interactor base class's request pipeline and
 * reports the outcome to a HotelListCallback. A successful response reaches the typed onResponse,
 * which calls onHotelListReceived. An error calls onHotelListFailed. The started, parsed and
 * request-level response hooks are forwarded to ResponseDispatcher. The page number is not part of
 * the request; it is only passed back to the callback in both outcomes.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.base.Interactor;

public class HotelListInteractor extends Interactor {

    public void requestHotelList(final String city, final int page, final HotelListCallback callback) {
        // The string built by ClosestBookingRequest is used as the request URL.
        String payload = new ClosestBookingRequest(city).build();
        startRequest(new RequestBuilder2<>().setResponseClass(HotelListResponse.class)
                .setUrl(payload)
                .setListener(new ResponseListener() {
                    public void onResponse(HotelListResponse response) {
                        callback.onHotelListReceived(response, page);
                    }

                    @Override
                    public void onResponse(Object response) {
                        // The untyped overload casts the response and delegates to the typed
                        // overload. A response of any other class would throw ClassCastException.
                        onResponse((HotelListResponse) response);
                    }

                    @Override
                    public void onDataParsed(RequestInfo request, String data, Object response) {
                        ResponseDispatcher.onDataParsed(this, request, data, response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onHotelListFailed(page);
                    }

                    @Override
                    public void onRequestStarted(RequestInfo request) {
                        ResponseDispatcher.onRequestStarted(this, request);
                    }

                    @Override
                    public void onResponse(RequestInfo request, Object response) {
                        ResponseDispatcher.onResponse(this, request, response);
                    }
                }).build());
    }

    @Override
    public String getRequestTag() {
        // Adding the hash code ties the tag to this instance, so requests from different
        // interactors can carry different tags.
        return this.hashCode() + HotelListInteractor.class.getSimpleName();
    }

    public interface HotelListCallback {
        void onHotelListReceived(HotelListResponse response, int page);

        void onHotelListFailed(int page);
    }
}
