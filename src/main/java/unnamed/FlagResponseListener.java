/*
 * Adapts callbacks for an update request whose answer is a JSONObject into a Resource of Boolean
 * on a stored continuation. Any non-null parsed body yields success(true), and server failures
 * yield Resource.error. The RequestInfo-based callbacks are forwarded to ResponseDispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class FlagResponseListener implements ResponseListener<JSONObject> {
  public final Continuation2<Resource<Boolean>> continuation;

  public FlagResponseListener(Continuation2<? super Resource<Boolean>> continuation) {
    // The double cast lets resumeWith take a Resource of exactly Boolean.
    this.continuation = (Continuation2<Resource<Boolean>>) (Continuation2) continuation;
  }

  @Override
  public void onDataParsed(RequestInfo requestInfo, String key, Object data) {
    ResponseDispatcher.deliverEvent(this, requestInfo, key, data);
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Intrinsics.checkNotNullParameter(error, "error");
    Continuation2<Resource<Boolean>> continuation = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    // The VolleyError is converted by ErrorLogger.toServerError before being wrapped as an error
    // Resource.
    continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.toServerError(error))));
  }

  @Override
  public void onRequestStarted(RequestInfo requestInfo) {
    ResponseDispatcher.deliverEmpty(this, requestInfo);
  }

  @Override
  public void onResponse(JSONObject jSONObject) {
    // A null body throws here rather than reporting false.
    Intrinsics.checkNotNullParameter(jSONObject, "response");
    Continuation2<Resource<Boolean>> continuation = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    // The body's contents are not inspected; success is true whenever a response object arrives.
    continuation.resumeWith(CallResult.of(Resource.Companion.success(true)));
  }

  @Override
  public void onResponse(RequestInfo requestInfo, Object response) {
    ResponseDispatcher.deliverResponse(this, requestInfo, response);
  }
}
