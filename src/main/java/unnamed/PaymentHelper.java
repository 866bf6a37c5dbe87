/*
 * Starts payment flows from the owning BaseActivity. launchSilentPay builds an intent through the
 * amazonpay.silentpay library with a PKCE code challenge and starts it for a result.
 * launchAmazonPayWallet hands that library a custom-tab config, the wallet URL and a PendingIntent
 * that opens PaymentActivityV2. openBalanceWallet starts PaymentBalanceWalletActivity with the
 * payment method, amount and currency symbol. Results of the first and last flows return to the
 * activity under request codes 1029 and 1031.
 */
package unnamed;

import amazonpay.silentpay.CustomTabsConfig;

import android.app.PendingIntent;
import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.PaymentBalanceWalletActivity;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.v2.view.PaymentActivityV2;

public class PaymentHelper extends BaseNavigator {

    public final BaseActivity activity;

    public PaymentHelper(BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = baseActivity;
    }

    public void launchSilentPay(UserPaymentMethod userPaymentMethod) {

        final CustomTabsConfig customTabConfig = new CustomTabsConfig.Builder()
                .setToolbarColor(-16777216)
                .build();

        // The intent is built from this.context, which comes from the base navigator, while the
        // result is delivered to activity.
        Intent amazonPayIntent = amazonpay.silentpay.a.d(this.context, customTabConfig,
                PkceUtil.getCodeChallenge());

        activity.startActivityForResult(amazonPayIntent, 1029);


    }

    public void launchAmazonPayWallet(String amazonPayUrl) {
        final CustomTabsConfig customTabsConfig = new CustomTabsConfig.Builder()
                .setToolbarColor(ResourceUtils.getColor(R.color.colorPrimary))
                .build();

        Intent intent = new Intent(activity, PaymentActivityV2.class);

        // The activity opened through the PendingIntent receives user_payment_method set to
        // "amazonpay_wallet".
        intent.putExtra("user_payment_method", "amazonpay_wallet");

        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);

        amazonpay.silentpay.a.c(this.activity, customTabsConfig,
                pendingIntent, amazonPayUrl);

    }

    public void openBalanceWallet(IUserPaymentMethod baseUserPaymentMethod, double payableAmount, String currencySymbol) {
        Intent intent = new Intent(this.activity, PaymentBalanceWalletActivity.class);
        // The payment method travels as an intent extra, so IUserPaymentMethod must be Parcelable
        // or Serializable for putExtra to accept it.
        intent.putExtra("user_payment_method", baseUserPaymentMethod);
        intent.putExtra("currency_symbol", currencySymbol);
        intent.putExtra("payable_amount", payableAmount);
        this.activity.startActivityForResult(intent, 1031);
    }


}
