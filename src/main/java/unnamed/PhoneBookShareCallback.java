/*
 * Adapts a network response listener to a suspended call. Each outcome resumes the stored
 * continuation with a Resource2: success carries the phone book share config, and error carries a
 * server error model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.referral.phonebook.domain.configs.PhoneBookShareConfig;

public final class PhoneBookShareCallback
    implements ResponseListener<PhoneBookShareConfig> {

  /**
   * Resumed by whichever of onErrorResponse or onResponse runs.
   */
  public final Continuation2<Resource2<PhoneBookShareConfig>> continuation;

  public PhoneBookShareCallback(Continuation2<? super Resource2<PhoneBookShareConfig>> continuation) {
    this.continuation = (Continuation2<Resource2<PhoneBookShareConfig>>) continuation;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // ErrorLogger parses the Volley error into a server error model, which is then wrapped as an
    // error resource.
    Intrinsics.checkNotNullParameter(error, "error");
    ServerErrorModel errorResponse = ErrorLogger.parseError(error);
    Continuation2<Resource2<PhoneBookShareConfig>> cont = this.continuation;
    CallResult.Companion companion = CallResult.Companion;
    cont.resumeWith(CallResult.of(Resource2.Companion.error(errorResponse)));
  }

  @Override
  public void onResponse(PhoneBookShareConfig response) {
    PhoneBookShareConfig result = response;
    // A null body is not passed on as success; it resumes with ErrorLogger's default error
    // instead.
    if (result != null) {
      Continuation2<Resource2<PhoneBookShareConfig>> cont = this.continuation;
      CallResult.Companion companion = CallResult.Companion;
      cont.resumeWith(CallResult.of(Resource2.Companion.success(result)));
    } else {
      Continuation2<Resource2<PhoneBookShareConfig>> cont = this.continuation;
      CallResult.Companion companion = CallResult.Companion;
      cont.resumeWith(CallResult.of(Resource2.Companion.error(ErrorLogger.defaultError())));
    }
  }

  /**
   * The request-aware callbacks only forward to ResponseDispatcher.
   */
  @Override
  public void onResponse(RequestInfo request, Object response) {
    // This listener is passed along with the request, so the dispatcher can call back into the
    // typed methods above.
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
