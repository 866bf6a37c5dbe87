/*
 * Verifies a wallet payment method by one-time code, using the UserPaymentMethod passed in the
 * intent and closing at once if none is given. The verify button checks the entered code, swaps
 * itself for a spinner and sends a "verify" update; a verified response is cached and returned to
 * the caller as RESULT_OK with the method attached, while any other outcome shows a message and
 * restores the button. The resend button either creates the method on the server when it is not
 * connected, or sends "initiate_verify" when it is connected but unverified. Back and toolbar
 * navigation return RESULT_CANCELED. Every response listener returns early once the activity is
 * finishing or destroyed.
 */
package com.lormevan.consumer.activity;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.UpdateUserPaymentMethod;
import com.lormevan.consumer.core.api.model.BaseUser;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoProgressBar;

import unnamed.AppUtils2;
import unnamed.CacheManager;
import unnamed.DrawableUtils;
import unnamed.ErrorLogger;
import unnamed.GaEventTracker;
import com.google.gson.JsonObject;
import unnamed.OtpSmsParser;
import unnamed.ResourceUtils;
import unnamed.ResponseListener;
import unnamed.SignupReferralInteractor;
import unnamed.UserSession;

public class NewOTPVerifyActivity extends BaseActivity {

	public SignupReferralInteractor paymentClient;
	/**
	 * -1 when no payment method was passed; replaced by the server id after a successful connect.
	 */
	public long paymentMethodId = -1L;
	/**
	 * -1 when absent; submitOtp sends an amount only when it is zero or more.
	 */
	public double amount;
	/**
	 * Set to 6 in onCreate and used only in the input hint.
	 */
	public int otpLength;
	public UserPaymentMethod paymentMethod = null;

	public OyoEditText otpEditText;
	public View verifyButton;
	public OyoProgressBar progressBar;
	public ImageView walletLogo;
	public View resendCodeButton;

	public TextView enterOtpMessage;

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 1001 is passed up without data and closes this screen.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            setResult(RESULT_OK);
            finish();
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyStatusBarStyleLegacy(ContextCompat.getColor(context, R.color.status_bar_grey), false);
		// Read before the layout is set; init() finishes the activity when this is null.
		paymentMethod = this.getIntent().getParcelableExtra("user_payment_method");
		paymentMethodId = (paymentMethod != null) ? paymentMethod.id : -1;
		amount = (paymentMethod != null) ? paymentMethod.amount : -1;
		setContentView(R.layout.new_otp_verify_activity);
		otpLength = 6;
		paymentClient = new SignupReferralInteractor();
		init();
	}

	//initiate the wallet payment verification
    public final void initiateVerification(UserPaymentMethod userPaymentMethod) {
        UpdateUserPaymentMethod updateUserPaymentMethod = new UpdateUserPaymentMethod();
        updateUserPaymentMethod.update = "initiate_verify";
        // The update is sent for the given method's id, and a success only shows a toast.
        paymentClient.updatePaymentMethod(userPaymentMethod.id, updateUserPaymentMethod, paymentInitateResponseListener);

    }

    public final boolean validateOtp(){
		boolean isOtpValid = true;
		String otp = otpEditText.getText().toString();
		OtpSmsParser otpSmsParser = new OtpSmsParser();

		// Validity is decided entirely by OtpSmsParser; a rejected code shows a toast and returns
		// false.
		if(!otpSmsParser.isValidOtp(otp)){
			AppUtils2.showToast(getString(R.string.please_enter_otp));
			isOtpValid = false;
		}

		return isOtpValid;
	}

	public boolean hasPaymentMethod(){
		return paymentMethod != null;
	}

	private ResponseListener<JsonObject> paymentInitateResponseListener = new ResponseListener<JsonObject>() {

        @Override
        public void onResponse(JsonObject response) {
            // A response that arrives after the activity is finishing is dropped without touching
            // the UI.
            if (selfActivity == null || selfActivity.isFinishingOrDestroyed()) {
                return;
            }

            AppUtils2.showToast("OTP sent again");

        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (selfActivity == null || selfActivity.isFinishingOrDestroyed()) {
                return;
            }
            ErrorLogger.handleError(error);
            selfActivity.dismissProgressDialog();
        }
    };

	//reset to idle state
	public final void resetToIdle(){
		showIdleState();
	}

	public void connectPaymentMethod(){
		BaseUser userObj = UserSession.getInstance().getUser();
		UserPaymentMethod paymentMethod = new UserPaymentMethod();
		// The new method takes the session user's email, phone and country, while the provider
		// comes from the field via this, because the local variable shadows it.
		paymentMethod.email = userObj.email;
		paymentMethod.phone = userObj.phone;
		paymentMethod.countryCode = userObj.countryIsoCode;
		paymentMethod.provider = this.paymentMethod.provider;

		paymentClient.createPaymentMethod(paymentMethod, paymentConnectListener);
	}


	private ResponseListener<UserPaymentMethod> paymentConnectListener = new ResponseListener<UserPaymentMethod>() {

        @Override
        public void onResponse(UserPaymentMethod response) {
            if (selfActivity == null || selfActivity.isFinishingOrDestroyed()) {
                return;
            }

            // On success the returned method is marked connected and cached, and it replaces the
            // field and id, so later submits use the id returned by the server.
            if (response != null) {
                response.setConnected(true);
                CacheManager.getInstance().savePaymentMethod(response);
                paymentMethod = response;
                paymentMethodId = response.id;
                AppUtils2.showToast("OTP sent again");
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (selfActivity == null || selfActivity.isFinishingOrDestroyed()) {
                return;
            }
            ErrorLogger.handleError(error);
        }
    };

	public final void showLoading(){
		verifyButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.startSpinning();
	}

	public final void submitOtp(String otp, long paymentMethodId, double amount) {

		UpdateUserPaymentMethod updateUserPaymentMethod = new UpdateUserPaymentMethod();
		updateUserPaymentMethod.otp = otp;
		updateUserPaymentMethod.update = "verify";
		// Example: an amount of 250.0 is sent with the code; a negative amount leaves the field
		// unset.
		if(amount >=0){
			updateUserPaymentMethod.amount = amount;
		}

		paymentClient.editPaymentMethod(paymentMethodId, updateUserPaymentMethod, paymentVerifyResponseListener);
    }

	private ResponseListener<UserPaymentMethod> paymentVerifyResponseListener = new ResponseListener<UserPaymentMethod>() {

		@Override
		public void onResponse(UserPaymentMethod response) {

			if(isFinishingOrDestroyed()){
				return;
			}

			// Success needs a non-null response with isVerified set; it is marked connected and
			// cached, then returned under the same extra key it was read from.
			if(response != null && response.isVerified){
				response.isConnected = true;
				CacheManager.getInstance().savePaymentMethod(response);
				Intent intent = new Intent();
				intent.putExtra("user_payment_method", response);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}else {
				// A failed verification shows a toast and restores the button so the user can
				// retry.
				Toast.makeText(selfActivity, R.string.invalid_otp, Toast.LENGTH_SHORT).show();
				resetToIdle();
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {

			if(isFinishingOrDestroyed()){
				return;
			}

			ErrorLogger.handleError(error);
			// Errors also restore the idle state, so the spinner never stays on after a failed
			// request.
			resetToIdle();
		}
	};

	public void cancelOtpScreen(){
		Intent intent = new Intent();
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}

	public final void init(){

		// Returning here skips every findViewById, leaving the view fields null.
		if(paymentMethod == null){
			finish();
			return;
		}

		otpEditText = (OyoEditText)findViewById(R.id.otp_edit_text);
		verifyButton = findViewById(R.id.verify_button);
		progressBar = (OyoProgressBar) findViewById(R.id.progress_bar);
		walletLogo = (ImageView) findViewById(R.id.wallet_logo);
		resendCodeButton = findViewById(R.id.resend_code);
		enterOtpMessage = (TextView)findViewById(R.id.enter_otp_msg);
		showIdleState();
		oyoToolbar.setTitle(paymentMethod.getName());
		enterOtpMessage.setText(ResourceUtils.formatString(R.string.otp_verification_msg, UserSession.getInstance().getUser().phone));
		// The key is compared without regard to case; keys other than the two named ones get the
		// generic wallet icon.
		if(paymentMethod.getKey().toLowerCase().equalsIgnoreCase("paytm_seamless_wallet")){
			walletLogo.setImageResource(R.drawable.icon_paytm_wallet);
		} else if(paymentMethod.getKey().toLowerCase().equalsIgnoreCase("mobikwik_wallet")){
			walletLogo.setImageResource(R.drawable.icon_mobikwik_wallet);
		} else {
			walletLogo.setImageResource(R.drawable.icon_wallets);
		}
		otpEditText.setHint(ResourceUtils.formatString(R.string.enter_otp_code_here, otpLength));

		otpEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The keyboard's Done action goes through the same click path as the button.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					verifyButton.performClick();
					return true;
				}
				return false;
			}
		});

		verifyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(isFinishingOrDestroyed()){
					return;
				}

				// The spinner runs only between showLoading and showIdleState, so a tap while a
				// request is pending is ignored.
				if(progressBar.isSpinning()){
					return;
				}

				if(!validateOtp()){
					return;
				}

				if(hasPaymentMethod()){
                    showLoading();
                    submitOtp(otpEditText.getText().toString(), paymentMethodId, amount);
                    GaEventTracker.sendEvent("Payment Wallet", getString(R.string.wallet_otp_submitted, paymentMethod.getKey()));
                }
			}
		});

		resendCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Not connected creates the method; connected but unverified restarts
				// verification; when both flags are true a tap does nothing.
				if(paymentMethod.isConnected == false){
					connectPaymentMethod();
				} else if(paymentMethod.isVerified == false){
                    initiateVerification(paymentMethod);
                }
			}
		});

		// Focuses the code field and toggles the soft keyboard so input can begin at once.
		otpEditText.requestFocus();
		AppUtils2.toggleKeyboard(this);

	}

	@Override
	public String getSource() {
		return "Wallets";
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the client after the base teardown; listeners still guard against late responses.
		paymentClient.stop();
	}

	/**
	 * The reverse of showLoading: the button is shown and the spinner hidden and stopped.
	 */
	public final void showIdleState(){
		verifyButton.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		progressBar.stopSpinning();
	}

	@Override
    public void navigationButtonClickHandler(View v) {
        // Toolbar navigation does nothing once the activity is finishing.
        if (selfActivity == null || isFinishing()) {
            return;
        }
		cancelOtpScreen();
    }

	@Override
	public void onBackPressed() {
		cancelOtpScreen();
		// The slide transition is applied after cancelOtpScreen has called finish().
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}
}
