/*
 * Adapts a network response listener to a suspended contact sync call. Each outcome resumes the
 * stored continuation with a Resource2 that holds either the sync response or a server error
 * model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.referral.phonebook.domain.responses.SyncContactsResponse;

public final class SyncContactsCallback
    implements ResponseListener<SyncContactsResponse> {

  public final Continuation2<Resource2<SyncContactsResponse>> continuation;

  public SyncContactsCallback(Continuation2<? super Resource2<SyncContactsResponse>> continuation) {
    this.continuation = (Continuation2<Resource2<SyncContactsResponse>>) continuation;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // ErrorLogger parses the Volley error into a server error model, which then resumes the
    // continuation as an error resource.
    ServerErrorModel errorResponse = ErrorLogger.parseError(error);
    Continuation2<Resource2<SyncContactsResponse>> cont = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    cont.resumeWith(CallResult.of(Resource2.Companion.error(errorResponse)));
  }

  @Override
  public void onResponse(SyncContactsResponse response) {
    SyncContactsResponse result = response;
    // Only a non-null response whose status equals "success", ignoring case, counts as success. A
    // status such as "SUCCESS" passes, while a null response or any other status resumes with the
    // default error.
    if (result != null && StringUtils.equalsIgnoreCase(result.getStatus(), "success", true)) {
      Continuation2<Resource2<SyncContactsResponse>> cont = this.continuation;
      CallResult.Companion companion = CallResult.Companion;
      cont.resumeWith(CallResult.of(Resource2.Companion.success(result)));
    } else {
      Continuation2<Resource2<SyncContactsResponse>> cont = this.continuation;
      CallResult.Companion companion = CallResult.Companion;
      cont.resumeWith(CallResult.of(Resource2.Companion.error(ErrorLogger.defaultError())));
    }
  }

  @Override
  public void onResponse(RequestInfo request, Object response) {
    // The request-aware callbacks only forward to ResponseDispatcher, passing this listener along
    // with the request.
    ResponseDispatcher.deliverResponse(this, request, response);
  }

  @Override
  public void onDataParsed(RequestInfo request, String data, Object response) {
    ResponseDispatcher.deliverEvent(this, request, data, response);
  }

  @Override
  public void onRequestStarted(RequestInfo request) {
    ResponseDispatcher.deliverEmpty(this, request);
  }
}
