/*
 * Adapts a network response listener to a suspended call for post-checkout referral data. Each
 * outcome resumes the stored continuation with a Resource2 that holds either the data or a server
 * error model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.PostCheckoutReferralData;
import com.lormevan.consumer.api.model.ServerErrorModel;

public final class PostCheckoutReferralCallback
    implements ResponseListener<PostCheckoutReferralData> {

  public final Continuation2<Resource2<PostCheckoutReferralData>> continuation;

  public PostCheckoutReferralCallback(Continuation2<? super Resource2<PostCheckoutReferralData>> continuation) {
    this.continuation = (Continuation2<Resource2<PostCheckoutReferralData>>) continuation;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // ErrorLogger parses the Volley error into a server error model, which then resumes the
    // continuation as an error resource.
    Intrinsics.checkNotNullParameter(error, "error");
    ServerErrorModel errorResponse = ErrorLogger.parseError(error);
    Continuation2<Resource2<PostCheckoutReferralData>> cont = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    cont.resumeWith(CallResult.of(Resource2.Companion.error(errorResponse)));
  }

  @Override
  public void onResponse(PostCheckoutReferralData response) {
    // The response is wrapped as a success resource as it stands; no branch here produces the
    // default error.
    PostCheckoutReferralData result = response;
    Continuation2<Resource2<PostCheckoutReferralData>> cont = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    cont.resumeWith(CallResult.of(Resource2.Companion.success(result)));
  }

  /**
   * The request-aware callbacks only forward to ResponseDispatcher, passing this listener along
   * with the request.
   */
  @Override
  public void onResponse(RequestInfo request, Object response) {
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
