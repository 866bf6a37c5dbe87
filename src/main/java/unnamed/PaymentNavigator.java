/*
 * Turns payment steps into screen actions on the BaseActivity held as context. It builds payment
 * processors and hands each one this navigator, so a processor can call back here to launch
 * screens or toggle loaders. It starts gateway, web view, OTP, wallet and recharge screens with
 * startActivityForResult, giving each flow its own request code so the activity's result handler
 * can tell the flows apart. It also shows and hides loaders and dialogs, and isDetached lets
 * callers check whether the activity is finishing or destroyed before they act. The link wallet
 * dialog collects a phone number and reports the choice through WalletLinkListener.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.NewOTPVerifyActivity;
import com.lormevan.consumer.activity.OTPVerifyActivity;
import com.lormevan.consumer.activity.PaymentBalanceWalletActivity;
import com.lormevan.consumer.activity.PaymentRechargeActivity;
import com.lormevan.consumer.activity.PaymentWebViewActivity;
import com.lormevan.consumer.api.model.AddToWalletRequest;
import com.lormevan.consumer.api.model.CardUpdateRedirectParams;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.Otp;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.OTPVerificationInitConfig;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.core.api.model.WalletLinkData;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentsMetadata;
import com.lormevan.consumer.payament.ui.OyoWebViewPaymentActivity;
import com.lormevan.consumer.payament.v2.view.DropDownSelectionDialog;
import com.lormevan.consumer.payament.v2.models.PaytmInitData;
import com.lormevan.consumer.ui.view.OyoEditText;

import net.calnero.paytm.nativesdk.PaytmSDK;
import net.calnero.paytm.nativesdk.app.PaytmSDKCallbackListener;
import net.calnero.paytm.nativesdk.dataSource.models.UpiPushRequestModel;

public class PaymentNavigator extends BaseNavigator {

    /**
     * Static so the focus lambda in showLinkWalletDialog can forward to it. It reports
     * upm.displayName only when focus is gained and a listener exists, so a focus loss or a null
     * listener does nothing; upm must be non-null in that case.
     */
    public static void notifyNameOnFocus(
            WalletLinkListener listener, UserPaymentMethod upm, View v, boolean hasFocus) {
        if (hasFocus && listener != null) {
            listener.onDisplayNameSelected(upm.displayName);
        }
    }

    public PaymentNavigator(BaseActivity context) {
        super(context);
    }

    /**
     * Returns a new PaymentBrowser bound to the same activity on every call; nothing is cached.
     */
    public PaymentBrowser newPaymentLoader() {
        return new PaymentBrowser(context);
    }

    /** The processor of a payment that runs through the Dortarix payment browser. */
    public PaymentProcessor getDortarixUtil(Order order, String paymentMode, GatewayListener callback, JsonObject params,
                                            PaymentsMetadata paymentsMetadata, int requestType, String prepaidPaymentType) {
        // Each factory builds a new PaymentInteractor and passes this navigator, so the processor
        // drives the UI through the methods below.
        return new DortaRixPaymentHandler(new PaymentInteractor(), this, order, paymentMode, params, paymentsMetadata,
                callback, requestType, prepaidPaymentType);
    }

    /** The processor of a card or net banking payment through the app's own gateway. */
    public PaymentProcessor getOyoPaymentUtil(Order order, String paymentMode, GatewayListener callback, JsonObject params,
                                              PaymentsMetadata paymentsMetadata, PayLaterPaymentInfo payLaterPaymentInfo,
                                              int requestType, String prepaidPaymentType) {
        // Takes PaymentsMetadata and the pay-later info and passes both to the presenter.
        return new CardPaymentPresenter(new PaymentInteractor(), this, order, paymentMode, params, paymentsMetadata,
                callback, payLaterPaymentInfo, requestType, prepaidPaymentType);
    }

    /** The processor of any other payment mode. */
    public PaymentProcessor getPaymentUtil(Order order, String paymentMode, GatewayListener callback, JsonObject params,
                                           int requestType, String prepaidPaymentType) {
        // Takes no PaymentsMetadata, and the seventh constructor argument is passed as null.
        return new PaymentProcessor(new PaymentInteractor(), this, order, paymentMode, params, callback, null,
                requestType, prepaidPaymentType);
    }

    /**
     * The builder takes the amount as a double, so getAmount() is unboxed with doubleValue(). A
     * null data or a null amount throws NullPointerException here.
     */
    public PaytmSDK createPaytmSdk(PaytmInitData data, PaytmSDKCallbackListener callbackListener) {
        return new PaytmSDK.Builder(
                context,
                data.getMerchantId(),
                data.getOrderId(),
                data.getTxnToken(),
                data.getAmount().doubleValue(),
                callbackListener)
                .build();
    }

    public void openGateway(String packageName, PaymentResponseModel data, String paymentMethod) {
        // Passes -1 for the user payment method id and null for the transaction id, and both are
        // still sent as extras.
        launchGatewayIntent(packageName, data, paymentMethod, -1L, null);
    }

    public void launchGatewayIntent(
            String packageName, PaymentResponseModel data, String paymentMethod, long userPaymentMethodId, String transactionId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URL becomes the intent data only when a response and its gatewayUrl are both
        // present.
        if (data != null && data.gatewayUrl != null) {
            intent.setData(Uri.parse(data.gatewayUrl));
        }
        // Only a non-empty package name pins the target app. Otherwise any app that handles the
        // URL may be chosen.
        if (!StringUtils2.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        intent.putExtra("payment_method", paymentMethod);

        // These extras are added even when they hold -1 or null, so the receiving side always
        // finds both keys.
        intent.putExtra("user_payment_method_id", userPaymentMethodId);
        intent.putExtra("transaction_id", transactionId);

        try {
            // Request code 1038 lets the activity's onActivityResult tell this launch apart from
            // the other flows here.
            context.startActivityForResult(intent, 1038);
        } catch (ActivityNotFoundException e) {
            if (data != null && data.gatewayUrl != null) {
                DebugLogger2.reportInfo("intent url: ", data.gatewayUrl);
            }
            DebugLogger2.reportThrowable(e);
            Toast.makeText(context, R.string.message_error_occurred, Toast.LENGTH_SHORT).show();
        }
    }

    public void openWebViewPayment(PaymentResponseModel data, String paymentMethod) {
        startWebViewPayment(data, paymentMethod, -1L, null);
    }

    /**
     * data must be non-null, because unlike launchGatewayIntent this method reads its fields
     * without a check.
     */
    public void startWebViewPayment(PaymentResponseModel data, String paymentMethod, long userPaymentMethodId, String transactionId) {
        Intent intent = new Intent(context, PaymentWebViewActivity.class);
        intent.putExtra("url_string", data.gatewayUrl);

        JsonElement jsonElement = data.data;
        // A null payload becomes an empty string rather than a missing extra. Otherwise the JSON
        // is serialized, so an object {"a":1} is sent as that text.
        String params = jsonElement == null ? "" : jsonElement.toString();
        intent.putExtra("payment_gateway_data", params);
        intent.putExtra("request_method", data.method);
        intent.putExtra("surl", data.paymentCompleteUrl);
        intent.putExtra("furl", data.paymentFailUrl);
        intent.putExtra("payment_gateway", data.mode);
        intent.putExtra("webview_type", data.webBrowser);

        intent.putExtra("user_payment_method_id", userPaymentMethodId);
        intent.putExtra("payment_method", paymentMethod);

        intent.putExtra("transaction_id", transactionId);
        // callback_txn_id is added only when it is non-null.
        if (data.callbackTxnId != null) {
            intent.putExtra("callback_txn_id", data.callbackTxnId);
        }
        intent.putExtra("is_offline_payment_mode", data.isOfflinePaymentMode);

        // Result comes back under request code 1010.
        context.startActivityForResult(intent, 1010);
    }

    public void hideLoader() {
        // Activities that don't implement LoaderHost are skipped silently; showLoader below works
        // the same way.
        if (context instanceof LoaderHost) {
            ((LoaderHost) context).getLoader().hide();
        }
    }

    public boolean isDetached() {
        return context.isFinishingOrDestroyed();
    }

    public void showLoader() {
        if (context instanceof LoaderHost) {
            ((LoaderHost) context).getLoader().show();
        }
    }

    public void startPaymentSdkFlow(PaymentResponseModel model) {
        // Hands the gateway URL, the serialized payload and the complete and fail URLs to
        // GatewayFormLauncher. model.data must be non-null because toString() is called on it
        // directly.
        new GatewayFormLauncher(context, model.gatewayUrl, model.data.toString(), model.paymentCompleteUrl, model.paymentFailUrl).launch();
    }

    public void startCardUpdateVerify(Otp otp, String gatewayTxnId, CardUpdateRedirectParams params, PaymentResponseModel responseModel) {
        // The intent comes from PaymentOtpIntentFactory and is started with request code 1035.
        Intent intent = new PaymentOtpIntentFactory().createIntent(context, gatewayTxnId, otp, params, responseModel);
        context.startActivityForResult(intent, 1035);
    }

    public void startOyoWebViewPayment(String surl, String paymentGatewayData, String requestMethod, String paymentGateway, String urlString, String paymentMethod, String webviewType, String callbackTxnId){
        // Uses the same extra keys as startWebViewPayment, but every value arrives from the caller
        // as a plain string. It targets a different web view activity and returns under request
        // code 1034.
        Intent intent = new Intent(context, OyoWebViewPaymentActivity.class);
        intent.putExtra("url_string", urlString);
        intent.putExtra("payment_gateway_data", paymentGatewayData);
        intent.putExtra("request_method", requestMethod);
        intent.putExtra("surl",surl);
        intent.putExtra("furl",surl);
        intent.putExtra("payment_gateway", paymentGateway);
        intent.putExtra("payment_method", paymentMethod);
        intent.putExtra("webview_type", webviewType);
        intent.putExtra("callback_txn_id", callbackTxnId);

        context.startActivityForResult(intent, 1034);
    }

    public void showCreatingAccountLoader() {
        // The loader methods differ only in the message string they pass to showLoadingDialog.
        context.showLoadingDialog(context.getString(R.string.creating_account));
    }

    public void showVerificationLoader() {
        context.showLoadingDialog(context.getString(R.string.initiate_verification));
    }

    public void dismissDialog() {
        context.dismissProgressDialog();
    }

    /** Takes down the payment loader without showing another, for flows that leave the screen. */
    public void resetLoader() {
        // Closes the same activity progress dialog that dismissDialog closes.
        context.dismissProgressDialog();
    }

    public boolean isLoadingShown() {
        // True only when the activity's progressDialog exists and is showing. A dialog that was
        // created but is hidden counts as not shown.
        return context.progressDialog != null && context.progressDialog.isShowing();
    }

    public void showErrorMessage(int messageResId) {
        context.showSnackbarRes(messageResId);
    }

    public BaseActivity getActivity() {
        return context;
    }

    public DropDownSelectionDialog showDropDownSelectionDialog(DropDownSelectionDialog.DropDownSelectionDialogData data) {
        // The dialog is added to the activity as a fragment and also returned, so the caller can
        // keep a handle to it.
        DropDownSelectionDialog dialog = DropDownSelectionDialog.Companion.newInstance(data);
        context.addFragment(dialog, false, null);
        return dialog;
    }

    public void showPaymentLoader() {
        context.showLoadingDialog(context.getString(R.string.making_payment));
    }

    public void showLinkWalletDialog(final UserPaymentMethod upm,
                                     boolean askUserNumber,
                                     boolean displayAccountCreationMsg,
                                     final WalletLinkListener listener) {
        // upm is changed in place: on confirm its phone is overwritten with the typed number
        // before the listener is told. askUserNumber decides whether the number field can be
        // edited, and displayAccountCreationMsg decides whether walletConnectText is shown.
        final BaseDialog dialog = new BaseDialog(context);
        // A tap outside does not close the dialog, so the buttons are the usual way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater linf = LayoutInflater.from(context);
        View inflate = linf.inflate(R.layout.link_wallet_dialog, null);

        TextView linkWalletText = inflate.findViewById(R.id.link_wallet_text);
        String msg = context.getString(R.string.link_wallet_text, upm.getName());
        linkWalletText.setText(msg);

        final OyoEditText userNumber = inflate.findViewById(R.id.user_number);
        // The field is prefilled with the saved phone whether or not it is editable, so a disabled
        // field still shows the number that confirm will submit.
        userNumber.setText(upm.phone);
        if (askUserNumber) {
            userNumber.setEnabled(true);
            userNumber.setIcons(null, null,
                    IconUtils.getIcon(1011), null);
            // When the field gains focus, the display name is reported before the user confirms.
            userNumber.setOnFocusChangeListener((v, hasFocus)
                    -> notifyNameOnFocus(listener, upm, v, hasFocus));
        } else {
            userNumber.setEnabled(false);
        }

        if (displayAccountCreationMsg) {
            TextView msgText = inflate.findViewById(R.id.create_wallet_msg);
            msgText.setText(upm.walletConnectText);
        }
        ImageView logo = inflate.findViewById(R.id.wallet_logo);
        // The key is lower-cased before the style lookup, so keys that differ only in case get the
        // same icon. getKey() must return non-null here.
        logo.setImageResource(PaymentUtils.getPaymentCardStyle(upm.getKey().toLowerCase()).iconRes);

        View positiveButton = inflate.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing guard ignores clicks that arrive after the dialog is gone.
                if (dialog.isShowing()) {
                    String phone = userNumber.getText().toString();
                    // An empty number keeps the dialog open, shows the field's hint as its error
                    // and moves focus back to it, so nothing is reported until a number is
                    // entered.
                    if (StringUtils2.isEmpty(phone)) {
                        userNumber.setError(userNumber.getHint());
                        userNumber.requestFocus();
                        return;
                    }
                    upm.phone = phone;
                    // The listener hears the method selection first, with hasChanged true, then
                    // the wallet display name, and only then is the dialog dismissed.
                    if (null != listener) {
                        listener.onPaymentMethodSelected(upm, true);
                        listener.onWalletNameSelected(upm.displayName);
                        dialog.dismiss();
                    }
                }
            }
        });

        View negativeButton = inflate.findViewById(R.id.negative_button);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The layout is attached, the window is placed at the top of the screen, and then the
        // dialog is shown.
        dialog.setContentView(inflate);
        dialog.setPosition(dialog.getContext(), Gravity.TOP);
        dialog.show();
    }

    public void showPaymentErrorDialog() {
        SimpleIconTextDialog dialog = new SimpleIconTextDialog(context);
        // A one-button notice: the negative button is hidden, the positive one is labelled with
        // ok_caps, and this method adds no action for when it is dismissed.
        dialog.setImageAndText(R.drawable.card_with_cross_img,
                context.getString(R.string.msg_error_payment_initiate)
        ).setNegativeVisible(false)
                .setPositiveText(context.getString(R.string.ok_caps));

        dialog.show();
    }

    public void showPaymentStatus(PaymentResponseModel data) {
        // Wraps the response in a new assistant and starts its payment at once; nothing is
        // returned to the caller.
        AliPayAssistant assistant = new AliPayAssistant(context, data);
        assistant.startPayment();
    }

    public void startNewOtpVerify(OTPVerificationInitConfig config) {
        Intent otpVerificationIntent = new Intent(context, NewOTPVerifyActivity.class);

        // With a null config the activity starts with no user_payment_method extra. A present upm
        // first gets its amount set to the config amount, or to -1.0 when that amount is null; the
        // extra is put even when upm is null.
        if (config != null) {
            final UserPaymentMethod upm = config.getUpm();
            if (upm != null) {
                upm.amount = config.getAmount() != null ? config.getAmount().doubleValue() : -1.0;
            }
            otpVerificationIntent.putExtra("user_payment_method", upm);
        }

        context.startActivityForResult(otpVerificationIntent, 1011);
    }

    public void startOtpVerify(OTPVerificationInitConfig config) {
        Intent otpVerificationIntent = new Intent(context, OTPVerifyActivity.class);

        // Only the method id and the amount go into a new OTPVerificationConfig, and config itself
        // must be non-null. A missing upm leaves userPaymentMethodId at its default value, and a
        // null amount becomes -1.0.
        OTPVerificationConfig data = new OTPVerificationConfig();
        if (config.getUpm() != null) {
            data.userPaymentMethodId = config.getUpm().id;
        }
        data.amount = config.getAmount() != null ? config.getAmount().doubleValue() : -1.0;
        otpVerificationIntent.putExtra("otp_verification_config", data);

        // Uses request code 1011, the same as startNewOtpVerify, so the code alone cannot tell
        // which of the two activities answered.
        context.startActivityForResult(otpVerificationIntent, 1011);
    }

    public void startUpiTransaction(PaytmSDK paytmSDK, UpiPushRequestModel requestModel) {
        // Runs the transaction on an SDK such as the one createPaytmSdk builds, using the activity
        // as the context.
        paytmSDK.startTransaction(context, requestModel);
    }

    public void startWalletRecharge(IUserPaymentMethod userPaymentMethod, double payableAmount, String currencySymbol) {
        // Sends the wallet id and its checkBalance as separate values alongside the payable
        // amount. The result uses request code 1012, the same code as startAddToWallet.
        Intent rechargeIntent = new Intent(context, PaymentRechargeActivity.class);
        rechargeIntent.putExtra("user_payment_method_id", userPaymentMethod.id);
        rechargeIntent.putExtra("amount_in_wallet", userPaymentMethod.checkBalance);
        rechargeIntent.putExtra("payable_amount", payableAmount);
        rechargeIntent.putExtra("currency_symbol", currencySymbol);
        context.startActivityForResult(rechargeIntent, 1012);
    }

    public void startBalanceWallet(IUserPaymentMethod userPaymentMethod, double payableAmount, String currencySymbol) {
        // Unlike startWalletRecharge, this sends the whole payment method object and uses request
        // code 1044.
        Intent rechargeIntent = new Intent(context, PaymentBalanceWalletActivity.class);
        rechargeIntent.putExtra("user_payment_method", userPaymentMethod);
        rechargeIntent.putExtra("currency_symbol", currencySymbol);
        rechargeIntent.putExtra("payable_amount", payableAmount);
        context.startActivityForResult(rechargeIntent, 1044);
    }

    public void startWalletLinkWebView(UserPaymentMethod upm, WalletLinkData walletLinkData) {
        Intent walletIntent = new Intent(context, PaymentWebViewActivity.class);

        walletIntent.putExtra("payment_method", upm.getKey());
        walletIntent.putExtra("user_payment_method_id", upm.id);
        walletIntent.putExtra("url_string", walletLinkData.getRedirectUri());
        walletIntent.putExtra("request_method", walletLinkData.getMethod());
        // The payload is attached only when it is present, is not JSON null and is not an empty
        // JSON object. For example, {} is dropped, while [] or {"k":1} is sent as its JSON text.
        if (walletLinkData.getData() != null && !walletLinkData.getData().isJsonNull()
                && !(walletLinkData.getData().isJsonObject() && walletLinkData.getData().getAsJsonObject().size() == 0)) {
            walletIntent.putExtra("payment_gateway_data", walletLinkData.getData().toString());
        }
        // Success and fail URLs are both set to the link flow's end URL.
        walletIntent.putExtra("surl", walletLinkData.getEndUrl());
        walletIntent.putExtra("furl", walletLinkData.getEndUrl());

        // Result comes back under request code 1040.
        context.startActivityForResult(walletIntent, 1040);
    }

    public void showPaymentResult(PaymentResponseModel responseModel) {
        new PaymentResultLauncher(context, responseModel).launch();
    }

    public void startAddToWallet(long userPaymentMethodId,
                                 AddToWalletRequest addToWalletRequest,
                                 String urlString, String redirectUrl) {
        Intent addToWalletIntent = new Intent(context, PaymentWebViewActivity.class);
        addToWalletIntent.putExtra("url_string", urlString);

        // payment_method comes from the cached method for this id. If the cache has no entry, that
        // extra is left out but the id is still sent.
        final UserPaymentMethod method = CacheManager.getInstance().getUserPaymentMethod(userPaymentMethodId);
        if (method != null) {
            addToWalletIntent.putExtra("payment_method", method.getKey());
        }
        addToWalletIntent.putExtra("user_payment_method_id", userPaymentMethodId);
        addToWalletIntent.putExtra("furl", addToWalletRequest.paymentFailUrl);
        // mode is forwarded only when it is non-empty, so an empty string is handled the same as
        // null.
        if (!TextUtils.isEmpty(addToWalletRequest.mode)) {
            addToWalletIntent.putExtra("payment_gateway", addToWalletRequest.mode);
        }
        addToWalletIntent.putExtra("surl", addToWalletRequest.paymentCompleteUrl);
        // query must be non-null, because it is serialized directly.
        addToWalletIntent.putExtra("payment_gateway_data", addToWalletRequest.query.toString());
        addToWalletIntent.putExtra("redirect_url", redirectUrl);
        context.startActivityForResult(addToWalletIntent, 1012);
    }


    /**
     * Callback for a chosen payment method. In showLinkWalletDialog, hasChanged is always passed
     * as true.
     */
    public interface PaymentMethodListener {

        void onPaymentMethodSelected(UserPaymentMethod upm, boolean hasChanged);
    }

    /**
     * Adds the two name callbacks the link wallet dialog fires: onDisplayNameSelected when the
     * number field gains focus, and onWalletNameSelected after confirm. Both receive
     * upm.displayName.
     */
    public interface WalletLinkListener extends PaymentMethodListener {

        void onDisplayNameSelected(String displayName);

        void onWalletNameSelected(String walletName);
    }
}
