/*
 * Adapts callbacks for the delete-history request to a stored continuation. A parsed
 * SuccessResponseModel resumes it with Resource.success holding that model. A VolleyError is
 * converted by ErrorLogger.toServerError and resumes it with Resource.error. The RequestInfo-based
 * callbacks are not handled here and are forwarded to ResponseDispatcher with this listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SuccessResponseModel;

public final class SuccessResponseListener implements ResponseListener<SuccessResponseModel> {
  /**
   * Supplied by BookingDataInteractor.fetchSuccessById.
   */
  public final Continuation2<Resource<SuccessResponseModel>> continuation;

  public SuccessResponseListener(Continuation2<? super Resource<SuccessResponseModel>> continuation) {
    // The double cast drops the wildcard so that resumeWith can take a Resource of exactly
    // SuccessResponseModel.
    this.continuation = (Continuation2<Resource<SuccessResponseModel>>) (Continuation2) continuation;
  }

  @Override
  public void onDataParsed(RequestInfo requestInfo, String key, Object data) {
    ResponseDispatcher.deliverEvent(this, requestInfo, key, data);
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // A null error throws before the continuation is resumed.
    Intrinsics.checkNotNullParameter(error, "error");
    ServerErrorModel serverError = ErrorLogger.toServerError(error);
    Continuation2<Resource<SuccessResponseModel>> continuation = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    continuation.resumeWith(CallResult.of(Resource.Companion.error(serverError)));
  }

  @Override
  public void onRequestStarted(RequestInfo requestInfo) {
    ResponseDispatcher.deliverEmpty(this, requestInfo);
  }

  @Override
  public void onResponse(SuccessResponseModel successResponseModel) {
    // A null response throws rather than resuming with an error.
    Intrinsics.checkNotNullParameter(successResponseModel, "response");
    Continuation2<Resource<SuccessResponseModel>> continuation = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    continuation.resumeWith(CallResult.of(Resource.Companion.success(successResponseModel)));
  }

  @Override
  public void onResponse(RequestInfo requestInfo, Object response) {
    ResponseDispatcher.deliverResponse(this, requestInfo, response);
  }
}
