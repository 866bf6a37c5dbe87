/*
 * Bridges a request listener to a suspended coroutine for WizardRepository.fetchWizardData. An
 * error or a reply resumes the continuation with a Response.Error or a Response.Success, and only
 * then calls the matching onError or onSuccess function. The continuation there is a
 * SafeContinuation, which accepts one resume, so a request must end in exactly one of the two
 * calls.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.wizardplus.model.Response;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class WizardResponseCallback implements ResponseListener<Object> {
    public final Continuation continuation;
    public final Function1 onError;
    public final Function1 onSuccess;

    public WizardResponseCallback(Continuation continuation, Function1 function1, Function1 function12) {
        this.continuation = continuation;
        this.onSuccess = function1;
        this.onError = function12;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Continuation continuation = this.continuation;
        CallResult.Companion companion = CallResult.Companion;
        // The coroutine is resumed even when the error is null; only the onError function is
        // skipped then.
        continuation.resumeWith(new Response.Error(volleyError));
        if (volleyError != null) {
            this.onError.invoke(volleyError);
        }
    }

    @Override
    public void onResponse(Object obj) {
        Continuation continuation = this.continuation;
        CallResult.Companion companion = CallResult.Companion;
        continuation.resumeWith(new Response.Success(obj, false));
        // A null reply still resumes the coroutine as Success but skips onSuccess.
        if (obj != null) {
            this.onSuccess.invoke(obj);
        }
    }

    @Override
    public void onDataParsed(RequestInfo request, String body, Object data) {
        // Each of the three request-level methods hands this listener to ResponseDispatcher.
        ResponseDispatcher.deliverEvent(this, request, body, data);
    }

    @Override
    public void onRequestStarted(RequestInfo request) {
        ResponseDispatcher.deliverEmpty(this, request);
    }

    @Override
    public void onResponse(RequestInfo request, Object response) {
        ResponseDispatcher.deliverResponse(this, request, response);
    }
}
