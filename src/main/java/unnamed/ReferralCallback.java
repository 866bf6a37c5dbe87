/*
 * Adapts network callbacks for a signup referral request to a ReferralListener. Success shows the
 * requestor's delayed toast with the hotel id and then reports the response. Errors are turned
 * into an error model. Both outcomes carry the request's code, and the generic hooks are handed to
 * ResponseDispatcher.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.SignupReferralResponse;

public final class ReferralCallback implements ResponseListener {
    public final SignupReferralRequest requestor;
    public final SignupReferralRequest.ReferralListener listener;

    public ReferralCallback(SignupReferralRequest.ReferralListener listener, SignupReferralRequest requestor) {
        this.listener = listener;
        this.requestor = requestor;
    }

    public void onResponse(SignupReferralResponse response) {
        // The toast is requested before the listener is told of success.
        requestor.showDelayedToast(response.getHotelId());
        listener.onSuccess(SignupReferralRequest.getRequestCode(requestor), response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is converted by ErrorLogger.getErrorModel before it reaches the
        // listener.
        listener.onError(SignupReferralRequest.getRequestCode(requestor), ErrorLogger.getErrorModel(error));
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a SignupReferralResponse throws ClassCastException here.
        onResponse((SignupReferralResponse) response);
    }

    @Override
    public void onDataParsed(RequestInfo request, String rawResponse, Object data) {
        ResponseDispatcher.onDataParsed(this, request, rawResponse, data);
    }

    @Override
    public void onRequestStarted(RequestInfo request) {
        ResponseDispatcher.onRequestStarted(this, request);
    }

    @Override
    public void onResponse(RequestInfo request, Object response) {
        ResponseDispatcher.onResponse(this, request, response);
    }
}
