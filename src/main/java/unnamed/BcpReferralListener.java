/*
 * Completes a referral request. The parsed BcpReferralData wrapper is unwrapped, and its
 * BcpReferral goes to the caller only when the wrapper, the referral and the referral's widget
 * list are all non-null. A gap anywhere in that chain yields the no-data error. A Volley failure
 * yields the model from ErrorLogger.fromVolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpReferral;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpReferralData;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public final class BcpReferralListener implements ResponseListener {
    public final Continuation2<Resource<BcpReferral>> callback;

    public BcpReferralListener(Continuation2<? super Resource<BcpReferral>> continuation) {
        this.callback = (Continuation2<Resource<BcpReferral>>) (Continuation2) continuation;
    }

    public void onResponse(BcpReferralData value) {
        // Raw List used as a flag, non-null only after a success was sent. An empty widget list
        // still counts as present, because only null is tested.
        List widgets = null;
        if (value != null) {
            BcpReferral referral = value.getData();
            if (referral != null) {
                List<OyoWidgetConfig> widgetsList = referral.getWidgetsList();
                if (widgetsList != null) {
                    Continuation2<Resource<BcpReferral>> continuation = this.callback;
                    CallResult.Companion resultCompanion = CallResult.Companion;
                    // The caller receives the inner BcpReferral. This is why the interactor parses
                    // BcpReferralData yet resolves a Resource of BcpReferral.
                    continuation.resumeWith(CallResult.of(Resource.Companion.success(value.getData())));
                    widgets = widgetsList;
                }
            }
        }
        if (widgets == null) {
            Continuation2<Resource<BcpReferral>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            // Reached for a null wrapper, a null referral or a null widget list alike.
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<BcpReferral>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and ends in the no-data branch. A reply of any other type
        // throws ClassCastException.
        onResponse((BcpReferralData) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
        ResponseDispatcher.onDataParsed(this, requestInfo, rawData, data);
    }

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        // Forwards the request-start event to ResponseDispatcher with this listener.
        ResponseDispatcher.onRequestStarted(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.onResponse(this, requestInfo, response);
    }
}
