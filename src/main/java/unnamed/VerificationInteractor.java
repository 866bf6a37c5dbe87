/*
 * Sends the onboarding login requests and turns their responses into LoginCallback events.
 * verifyUser and signUp POST a JSON body and report success as a loaded user or failure as a
 * message. checkEmailRegistered and checkPhoneRegistered GET a lookup URL and report the verified
 * email, phone and user id, or fall back to a different callback on error. Every request carries
 * basic auth headers and one shared tag. Each callback may be null, in which case the results are
 * dropped.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.social_login.models.SignInData;
import com.lormevan.consumer.social_login.models.SignUpRequestData;
import com.lormevan.consumer.social_login.models.ValidateUserResponse;
import com.lormevan.consumer.social_login.models.VerificationApiResponse;
import com.lormevan.consumer.social_login.models.VerificationRequestData;

public final class VerificationInteractor extends Interactor {


  /**
   * Applied to every request built in this class.
   */
  private static final String ONBOARDING_REQUEST_TAG = "ONBOARDING_REQUEST_TAG";


  public void verifyUser(final VerificationRequestData request, final LoginCallback callback) {

    String url = ApiQueryBuilder.verificationQuery();

    ResponseListener<VerificationApiResponse> responseListener = new BaseResponseListener<VerificationApiResponse>() {
      @Override
      public void onSuccess(VerificationApiResponse data) {
        if (callback != null) {
          // The false flag marks this as verification; signUp passes true to the same callbacks.
          callback.onUserLoaded(LoginFallbacks.Companion.toUserFromVerification(data), false);
        }
      }

      @Override
      public void onFailure(int statusCode, ServerErrorModel error) {
        if (callback != null) {
          // The status code is not used; only the server message is shown.
          callback.showMessage(error.message, false);
        }
      }
    };

    // The body is the verification data serialized by toJson, so request must not be null.
    startRequest(new RequestBuilder<>().
        post(VerificationApiResponse.class).
        url(url).
        listener(responseListener).
        headers(ApiHeaders.getBasicAuthHeaders()).
        body(request.toJson()).
        tag(ONBOARDING_REQUEST_TAG).build());
  }

  public void signUp(final SignUpRequestData data, final LoginCallback callback) {
    String url = ApiQueryBuilder.userSignupQuery();

    ResponseListener<SignInData> responseListener = new BaseResponseListener<SignInData>() {
      @Override
      public void onSuccess(SignInData response) {
        if (callback != null) {
          callback.onUserLoaded(LoginFallbacks.Companion.toUser(response), true);
        }
      }

      @Override
      public void onFailure(int statusCode, ServerErrorModel error) {
        if (callback != null) {
          callback.showMessage(error.message, true);
        }
      }
    };

    // A null sign-up payload sends no body rather than failing.
    startRequest(new RequestBuilder<>().
        post(SignInData.class).
        url(url).
        listener(responseListener).
        headers(ApiHeaders.getBasicAuthHeaders()).
        body(data == null ? null : data.toJson()).
        tag(ONBOARDING_REQUEST_TAG).build());
  }

  public void checkEmailRegistered(final String email, final LoginCallback callback) {

    // A null email returns before any request is made, and the callback is not called.
    if (email == null) {
      return;
    }

    String url = ApiQueryBuilder.checkVerifyEmailQuery(email);
    ResponseListener<ValidateUserResponse> responseListener =
        new ResponseListener<ValidateUserResponse>() {
          @Override
          public void onResponse(ValidateUserResponse response) {

            if (callback != null) {
              // Each field is null-checked separately, so a null response still reaches
              // onSocialLogin, with the typed email passed last.
              callback.onSocialLogin(response == null ? null : response.getVerifiedEmail(),
                  response == null ? null : response.getVerifiedPhone(),
                  response == null ? null : response.getUserId(), email);
            }
          }

          @Override
          public void onErrorResponse(VolleyError error) {
            // Any Volley error ends as onCancel, without its details.
            if (callback != null) {
              callback.onCancel();
            }
          }

          @Override
          public void onDataParsed(RequestInfo requestInfo, String type, Object data) {
            // These three hooks only forward this listener and its arguments to
            // ResponseDispatcher.
            ResponseDispatcher.onDataParsed(this, requestInfo, type, data);
          }

          @Override
          public void onRequestStarted(RequestInfo requestInfo) {
            ResponseDispatcher.onRequestStarted(this, requestInfo);
          }

          @Override
          public void onResponse(RequestInfo requestInfo, Object data) {
            // This untyped overload is separate from onResponse(ValidateUserResponse) and only
            // forwards to ResponseDispatcher.
            ResponseDispatcher.onResponse(this, requestInfo, data);
          }

        };

    startRequest(new RequestBuilder<>().
        get(ValidateUserResponse.class).
        url(url).
        listener(responseListener).
        headers(ApiHeaders.getBasicAuthHeaders()).
        tag(ONBOARDING_REQUEST_TAG).build());
  }

  public void checkPhoneRegistered(String countryCode, final String phone,
      final LoginCallback callback) {

    // Both parts are needed to build the lookup URL; if either is null, nothing is sent and the
    // callback is not called.
    if (countryCode == null || phone == null) {
      return;
    }

    String url = ApiQueryBuilder.checkVerifyPhoneQuery(countryCode, phone);
    ResponseListener<ValidateUserResponse> responseListener =
        new ResponseListener<ValidateUserResponse>() {
          @Override
          public void onResponse(ValidateUserResponse response) {

            if (callback != null) {
              // Mirrors the email check but reports through onSocialRegister and passes the typed
              // phone last.
              callback.onSocialRegister(response == null ? null : response.getVerifiedEmail(),
                  response == null ? null : response.getVerifiedPhone(),
                  response == null ? null : response.getUserId(), phone);
            }
          }

          @Override
          public void onErrorResponse(VolleyError error) {
            if (callback != null) {
              // Unlike the email check, an error here leads to onSignUp instead of onCancel.
              callback.onSignUp();
            }
          }

          @Override
          public void onDataParsed(RequestInfo requestInfo, String type, Object data) {
            ResponseDispatcher.onDataParsed(this, requestInfo, type, data);
          }

          @Override
          public void onRequestStarted(RequestInfo requestInfo) {
            ResponseDispatcher.onRequestStarted(this, requestInfo);
          }

          @Override
          public void onResponse(RequestInfo requestInfo, Object data) {
            ResponseDispatcher.onResponse(this, requestInfo, data);
          }
        };

    startRequest(new RequestBuilder<>().
        get(ValidateUserResponse.class).
        url(url).
        listener(responseListener).
        headers(ApiHeaders.getBasicAuthHeaders()).
        tag(ONBOARDING_REQUEST_TAG).build());
  }
}
