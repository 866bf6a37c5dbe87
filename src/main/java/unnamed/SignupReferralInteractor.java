/*
 * Serves the signup and OTP screens with network requests and cached lookups. Each request method
 * builds its request with RequestBuilder and starts it through the inherited startRequest, tagged
 * with this instance's getRequestTag. Listeners passed in receive the responses directly, except
 * for the referral calls, which wrap the listener to show a toast and pass the caller's
 * requestCode back. Titles, login options and saved payment methods come from AbConfigManager,
 * CacheManager and UserPrefs rather than from the network.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SignupReferral;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.api.model.SignupScanReferral;
import com.lormevan.consumer.api.model.UpdateUserPaymentMethod;
import com.lormevan.consumer.auth.model.OtpAuthVerificationResponse;
import com.lormevan.consumer.auth.model.TryOtherOptionModel;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.core.api.model.VersionInfoResponse;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;

public class SignupReferralInteractor extends MessageInteractor {

	/**
	 * Both callbacks get back the requestCode given to the apply method, so one listener can tell
	 * its requests apart.
	 */
	public interface ReferralListener {
		/**
		 * Called with the server response of a referral code request.
		 *
		 * @param requestCode request code
		 * @param referralResponse server response
		 */
		void onReferralApplied(int requestCode, SignupReferralResponse referralResponse);

		/**
		 * Called when a referral code request fails.
		 *
		 * @param serverErrorModel server error
		 * @param requestCode request code
		 */
		void onError(int requestCode, ServerErrorModel serverErrorModel);
	}

	public void registerCallbacks() {
		// Fetches version info right away and registers a cache listener, each with a new instance
		// on every call.
		AbConfigManager.getInstance().fetchVersionInfoNow(new VersionInfoLoader());
		CacheManager.getInstance().register(new LazyInitInteractor());
	}

	public String getOtpTitle(long paymentMethodId, boolean verifyOTP, boolean createAccount) {
		UserPaymentMethod paymentMethod;
		String title = ResourceUtils.getString(R.string.activity_verify_otp);
		// -1 means no payment method. For example, id 12 with a cached method named X gives the
		// payment method OTP title with X, while id 12 with nothing cached keeps the plain verify
		// OTP title.
		if (paymentMethodId != -1) {
			paymentMethod = CacheManager.getInstance().getPaymentMethod(paymentMethodId);
			if (paymentMethod != null && paymentMethod.getName() != null) {
				title = ResourceUtils.getString(R.string.user_payment_method_otp_verify, paymentMethod.getName());
			}
		} else {
			// Without a payment method, verifyOTP wins over createAccount, and welcome back is
			// used only when both are false.
			title = (verifyOTP ? ResourceUtils.getString(R.string.activity_verify_otp) :
					(createAccount ? ResourceUtils.getString(R.string.create_account) :
							ResourceUtils.getString(R.string.welcome_back)));
		}
		return title;
	}

	public void updatePaymentMethod(long paymentMethodId, UpdateUserPaymentMethod params, ResponseListener<JsonObject> listeners) {
		startRequest(new RequestBuilder<>()
				.jsonResponse(JsonObject.class)
				.query(ApiQueryBuilder.userPaymentMethodByIdQuery(paymentMethodId))
				.listener(listeners)
				.body(params.toJson())
				.tag(getRequestTag())
				.build());
	}

	public boolean hasNoSavedMethods() {
		return !CacheManager.getInstance().hasPaymentMethods();
	}

	/**
	 * Sends no body; token, OTP, name and email travel in the query, along with basic auth
	 * headers.
	 */
	public void requestOtpVerification(String token, String otp, String name, String email, ResponseListener<JsonObject> listeners) {
		startRequest(new RequestBuilder<>()
				.responseType(JsonObject.class)
				.query(ApiQueryBuilder.generateOtpQuery(token, otp, name, email, 4))
				.tag(getRequestTag())
				.headers(RequestHeaders.getBasicAuthHeaders())
				.listener(listeners)
				.build());
	}

	public TryOtherOptionModel getTryOtherOption() {
		boolean isOptionAllow;
		LoginOptionModel loginOptionModel = AbConfigManager.getInstance().getLoginOption();
		// A missing login option config gives null, not a disabled option.
		if (loginOptionModel == null) {
			return null;
		}
		// A null enabled flag counts as false, which avoids unboxing a null Boolean.
		isOptionAllow = loginOptionModel.isTryOtherOptionEnabled() != null ? loginOptionModel.isTryOtherOptionEnabled() : false;
		String loginOptionTitle = loginOptionModel.getTryOtherOptionText();
		return new TryOtherOptionModel(isOptionAllow, loginOptionTitle);
	}

	public void createPaymentMethod(UserPaymentMethod paymentMethod, ResponseListener<UserPaymentMethod> listeners) {
		String tag = getRequestTag();
		startRequest(new RequestBuilder<>()
				.objectResponse(UserPaymentMethod.class)
				.query(ApiQueryBuilder.userPaymentMethodsQuery())
				.listener(listeners)
				.body(paymentMethod.toJson())
				.tag(tag)
				.build());
	}

	public void clearGdprQuestions() {
		VersionInfoResponse versionInfoResponse = AbConfigManager.getInstance().getVersionInfo();
		if (versionInfoResponse != null) {
			// Changes the cached version info in place, so later readers of the same object see no
			// questions.
			versionInfoResponse.setGdprQuestions(null);
		}
	}

	public void setOtpRetryState(boolean enableOtpRetry) {
		// Turning retry on marks the signup referral active with 5 pending impressions; turning it
		// off sets 0.
		if (enableOtpRetry) {
			UserPrefs.setSignUpReferralActive(true);
			UserPrefs.setSignUpReferralPendingImpressions(5);
		} else {
			UserPrefs.setSignUpReferralActive(false);
			UserPrefs.setSignUpReferralPendingImpressions(0);
		}
	}

	public void saveSelectedPaymentMethod(UserPaymentMethod paymentMethod) {
		CacheManager.getInstance().savePaymentMethod(paymentMethod);
	}

	/**
	 * Validates a referral code. On a response calls {@link
	 * ReferralListener#onReferralApplied(int, SignupReferralResponse)}; on an error calls {@link
	 * ReferralListener#onError(int, ServerErrorModel)}.
	 *
	 * @param referralCode input from user
	 */
	public void applyReferralCode(final int requestCode,
								  String referralCode,
								  final ReferralListener listener) {
		// The tag is class name plus hash code, so all requests from this instance share it.
		String tag = getRequestTag();

		SignupReferral signupReferral = new SignupReferral();
		// The code is sent as given, with no trimming or empty check.
		signupReferral.referralCode = referralCode;

		startRequest(new RequestBuilder<>()
				.objectResponse(SignupReferralResponse.class)
				.query(ApiQueryBuilder.validateReferralCodeQuery())
				.body(signupReferral.toJson())
				.tag(tag)
				.listener(new ResponseListener<SignupReferralResponse>() {

					@Override
					public void onResponse(SignupReferralResponse response) {
						// The toast needs the response, but the listener below is called even for
						// a null response.
						if (response != null) {
							showDelayedToast(response.getHotelId());
						}
						listener.onReferralApplied(requestCode, response);
					}

					@Override
					public void onErrorResponse(VolleyError error) {
						// Volley errors are converted to the server error model before reaching
						// the listener.
						listener.onError(requestCode, ErrorLogger.toServerError(error));
					}
				})
				.build());
	}

	public void applyScannedReferralCode(int requestCode, String scannedCode,
										 final ReferralListener listener) {
		// Same flow as applyReferralCode, with the scanned code sent to the scanned-referral
		// query.
		String tag = getRequestTag();

		SignupScanReferral scanReferral = new SignupScanReferral();
		scanReferral.scannedCode = scannedCode;

		startRequest(new RequestBuilder<>()
				.objectResponse(SignupReferralResponse.class)
				.query(ApiQueryBuilder.validateScannedReferralCodeQuery())
				.body(scanReferral.toJson())
				.tag(tag)
				.listener(new ResponseListener<SignupReferralResponse>() {

					@Override
					public void onResponse(SignupReferralResponse response) {
						if (response != null) {
							showDelayedToast(response.getHotelId());
						}
						// The listener is called whether or not a toast was shown.
						listener.onReferralApplied(requestCode, response);
					}

					@Override
					public void onErrorResponse(VolleyError error) {
						listener.onError(requestCode, ErrorLogger.toServerError(error));
					}
				})
				.build());
	}

	public void updateUserProfileById(long userId, User user, ResponseListener<JsonObject> listeners) {
		String tag = getRequestTag();
		startRequest(new RequestBuilder<>()
				.jsonResponse(JsonObject.class)
				.query(ApiQueryBuilder.updateUserProfileQuery(userId))
				.body(user.toJson())
				.tag(tag)
				.listener(listeners)
				.build());
	}

	/**
	 * True sends the user to the signup query, false to the login query; both use basic auth
	 * headers.
	 */
	public void updateUserProfile(boolean needPhoneVerification, User user, ResponseListener<User> listeners) {
		String tag = getRequestTag();
		startRequest(new RequestBuilder<>()
				.objectResponse(User.class)
				.query(needPhoneVerification ? ApiQueryBuilder.signUpQuery() : ApiQueryBuilder.loginQuery())
				.listener(listeners)
				.body(user.toJson())
				.headers(RequestHeaders.getBasicAuthHeaders())
				.tag(tag)
				.build());
	}

	public void editPaymentMethod(long paymentMethodId, UpdateUserPaymentMethod paymentMethod, ResponseListener<UserPaymentMethod> listeners) {
		startRequest(new RequestBuilder<>()
				.jsonResponse(UserPaymentMethod.class)
				.query(ApiQueryBuilder.paymentMethodBalanceByIdQuery(paymentMethodId))
				.body(paymentMethod.toJson())
				.tag(getRequestTag())
				.listener(listeners)
				.build());
	}

	/**
	 * @param requestModel Request model for authentication.
	 * @param listener     Listener for the OTP verification response.
	 */
	public void requestAuthOtp(User requestModel, ResponseListener<OtpAuthVerificationResponse> listener) {
		// Posts the user model to the OTP check query with basic auth headers.
		startRequest(new RequestBuilder<>()
				.objectResponse(OtpAuthVerificationResponse.class)
				.query(ApiQueryBuilder.checkOtpQuery())
				.listener(listener)
				.body(requestModel.toJson())
				.headers(RequestHeaders.getBasicAuthHeaders())
				.tag(getRequestTag())
				.build());
	}

	@Override
	public String getRequestTag() {
		// For example, an instance with hash code 1234 gives SignupReferralInteractor1234, which
		// stays the same for that instance's lifetime.
		return getClass().getSimpleName() + hashCode();
	}
}
