/*
 * Adapts a share-link response into a single ReferralListener call carrying either the response's
 * referral or null. It keeps only the listener and no reference to an interactor, so delivery does
 * not depend on isDead(). The three remaining overrides forward events to ResponseDispatcher
 * unchanged.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.HotelShareLinkResponse;
import com.lormevan.consumer.api.model.ReferralDataResponse;

import kotlin.jvm.internal.Intrinsics;

public final class HotelShareLinkListener implements ResponseListener<HotelShareLinkResponse> {
    /**
     * May be null; each callback then does nothing.
     */
    public final HotelApiInteractor.ReferralListener listener;

    public HotelShareLinkListener(HotelApiInteractor.ReferralListener referralListener) {
        this.listener = referralListener;
    }

    @Override
    public void onResponse(HotelShareLinkResponse response) {
        HotelApiInteractor.ReferralListener referralListener = this.listener;
        if (referralListener != null) {
            ReferralDataResponse referral = null;
            // The referral is taken only when both the response and its getReferral() are
            // non-null; otherwise null is delivered.
            if (!(response == null || response.getReferral() == null)) {
                referral = response.getReferral();
            }
            referralListener.onReferralLoaded(referral);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        HotelApiInteractor.ReferralListener referralListener = this.listener;
        if (referralListener != null) {
            referralListener.onReferralLoaded(null);
        }
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String responseData, Object parsedData) {
        ResponseDispatcher.deliverEvent(this, requestInfo, responseData, parsedData);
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
