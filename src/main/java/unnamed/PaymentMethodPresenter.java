/*
 * Starts payment-related screens from the BaseActivity held by the base navigator. Results return
 * to that activity under request codes 1029 for silent pay, 1011 for OTP verification and 1040 for
 * the payment web view. onActivityResult forwards them only to the login interceptor, and only
 * once startLogin has created it.
 */
package unnamed;

import amazonpay.silentpay.CustomTabsConfig;

import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.OTPVerifyActivity;
import com.lormevan.consumer.activity.PaymentWebViewActivity;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.auth.interceptors.LoginInterceptor;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.core.api.model.WalletLinkData;
import com.lormevan.consumer.oyocash.view.OyoCashDetailActivity;
import com.lormevan.consumer.oyocoin.view.OyoCoinPageActivity;
import com.lormevan.consumer.oyomoney.ui.WalletPageActivity;

public class PaymentMethodPresenter extends BaseNavigator {

    public ActivityResultHandler paymentHandler;
    /** The wallet whose Amazon Pay authorization was started last; onRetry starts it again. */
    public UserPaymentMethod retryMethod;

    public PaymentMethodPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Remembers the method so onRetry can start the same authorization again. It then builds a
     * custom-tab config with a primary-colour toolbar and gets the authorization intent from the
     * silentpay library, using a PKCE code challenge.
     */
    public void startSilentPay(UserPaymentMethod methodValue) {
        retryMethod = methodValue;
        CustomTabsConfig argument = new CustomTabsConfig.Builder().setToolbarColor(ResourceUtils.getColor(R.color.colorPrimary)).build();
        Intent intent = amazonpay.silentpay.a.d(
                context, argument, PkceUtil.getCodeChallenge());
        context.startActivityForResult(intent, 1029);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Before startLogin runs there is no handler, and results are dropped.
      if (paymentHandler == null){
          return;
      }
      // The handler takes resultCode before requestCode, the reverse of this method's own order.
      paymentHandler.onActivityResult(resultCode, requestCode, data);
    }

    public boolean isActivityUnavailable() {
        // True when there is no activity, or when it is finishing or destroyed.
        return context == null || context.isFinishingOrDestroyed();
    }

    public void openOtpVerification(long userWalletId) {
        Intent intent = new Intent(context, OTPVerifyActivity.class);
        OTPVerificationConfig verificationConfig = new OTPVerificationConfig();
        // The OTP screen learns which payment method to verify from this id inside the config.
        verificationConfig.userPaymentMethodId = userWalletId;
        intent.putExtra("otp_verification_config", verificationConfig);
        context.startActivityForResult(intent,
                1011);
    }

    public void onRetry() {
       // Does nothing until startSilentPay has run at least once.
       if (retryMethod != null) {
           startSilentPay(retryMethod);
       }
    }

    public void openWallet(WalletInfo walletInfo) {
        Intent intent;
        AbConfigManager abManager = AbConfigManager.getInstance();
        // An A/B config flag picks the coin page over the wallet page; both pages receive the same
        // WalletInfo extra.
        if (abManager.isShouldRedirectToOyoCoin()) {
            intent = new Intent(context, OyoCoinPageActivity.class);
        } else {
            intent = new Intent(context, WalletPageActivity.class);
        }
        intent.putExtra("oyo_wallet_details", walletInfo);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    public void openCashWallet() {
        context.startActivity(new Intent(context, OyoCashDetailActivity.class));
    }

    public void recreateActivity() {
        context.recreate();
    }

    public void startLogin(AuthCallback callback) {
        // Stored as paymentHandler before start, so later activity results reach it through
        // onActivityResult.
        paymentHandler = new LoginInterceptor.Builder()
                .setActivity(context)
                .setAuthMessage(AuthMessageFactory.INSTANCE.createWalletsModel())
                .setAuthMode(2)
                .setCallback(callback)
                .build();
        paymentHandler.start();
    }

    public void openPaymentWebView(UserPaymentMethod paymentMethod, WalletLinkData linkData) {
        Intent intent = new Intent(context, PaymentWebViewActivity.class);
        intent.putExtra("payment_method", paymentMethod.getKey());
        intent.putExtra("user_payment_method_id", paymentMethod.id);
        intent.putExtra("url_string", linkData.getRedirectUri());
        intent.putExtra("request_method", linkData.getMethod());
        // Gateway data is sent only when present and not JSON null.
        if (linkData.getData() != null && !linkData.getData().isJsonNull()) {
            intent.putExtra("payment_gateway_data", linkData.getData().toString());
        }
        // The same end URL is passed as both surl and furl.
        intent.putExtra("surl", linkData.getEndUrl());
        intent.putExtra("furl", linkData.getEndUrl());
        context.startActivityForResult(intent, 1040);
    }
}
