/*
 * Adapts network callbacks to a CouponListener. A parsed HotelCouponVM with an offer list becomes
 * onSuccess, while a response without offers or a Volley error becomes onError with code 1 and a
 * new ServerErrorModel. The request-lifecycle callbacks are forwarded unchanged to
 * ResponseDispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM;

public final class CouponResponseAdapter implements ResponseListener {
    public final CouponInteractor.CouponListener listener;

    public CouponResponseAdapter(CouponInteractor.CouponListener listener) {
        this.listener = listener;
    }

    public void onResponse(HotelCouponVM response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Only a null offer list counts as failure; an empty list is still passed to onSuccess.
        if (response.getOffers() != null) {
            listener.onSuccess(response);
        } else {
            listener.onError(1, new ServerErrorModel());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The Volley error's details are not passed on, so the listener gets the same code 1 as
        // for a missing offer list.
        listener.onError(1, new ServerErrorModel());
    }

    @Override
    public void onResponse(Object response) {
        // Untyped entry point; it casts to HotelCouponVM and throws ClassCastException for any
        // other type.
        onResponse((HotelCouponVM) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String sourceKey, Object data) {
        ResponseDispatcher.deliverEvent(this, requestInfo, sourceKey, data);
    }

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        ResponseDispatcher.deliverEmpty(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.deliverResponse(this, requestInfo, response);
    }
}
