/*
 * Completes a wizard request in the same way the referral listener completes its request. The
 * BcpWizardData wrapper's inner BcpWizard goes to the caller only when the wrapper, the wizard and
 * its widget list are all non-null. Any missing link yields the no-data error. A Volley failure
 * yields ErrorLogger's model.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizard;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizardData;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public final class BcpWizardListener implements ResponseListener {
    public final Continuation2<Resource<BcpWizard>> callback;

    public BcpWizardListener(Continuation2<? super Resource<BcpWizard>> continuation) {
        this.callback = (Continuation2<Resource<BcpWizard>>) (Continuation2) continuation;
    }

    public void onResponse(BcpWizardData value) {
        // Non-null only once a success has been sent, which is what keeps the error branch from
        // also running. A widget list with zero entries passes, since only null is checked.
        List widgets = null;
        if (value != null) {
            BcpWizard wizard = value.getData();
            if (wizard != null) {
                List<OyoWidgetConfig> widgetsList = wizard.getWidgetsList();
                if (widgetsList != null) {
                    Continuation2<Resource<BcpWizard>> continuation = this.callback;
                    CallResult.Companion resultCompanion = CallResult.Companion;
                    // The success unwraps the parsed wrapper, so the caller sees a Resource of
                    // BcpWizard.
                    continuation.resumeWith(CallResult.of(Resource.Companion.success(value.getData())));
                    widgets = widgetsList;
                }
            }
        }
        if (widgets == null) {
            Continuation2<Resource<BcpWizard>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            // For example, a wizard whose widget list is null arrives here even though the wrapper
            // itself was present.
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<BcpWizard>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and ends in the no-data branch. A reply of any other type
        // throws ClassCastException.
        onResponse((BcpWizardData) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
        // Forwards the parse event to ResponseDispatcher with this listener.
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
