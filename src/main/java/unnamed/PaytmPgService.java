/*
 * Runs a web payment flow through a single shared instance. getInstance creates the instance
 * lazily under the class lock. initialize copies MID, ORDER_ID, TXN_TOKEN and CALLBACK_URL from
 * the options map and builds the payment page URL. startPaymentTransaction then launches
 * PaytmPGActivity with those values. stopService drops the shared instance, so the next
 * getInstance returns a fresh one with every field reset.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;

import net.calnero.paytm.nativesdk.Gtm.NativeSdkGtmLoader;
import net.calnero.paytm.nativesdk.base.DependencyProvider;
import net.calnero.paytm.nativesdk.base.WebRedirectionProvider;
import net.calnero.paytm.nativesdk.common.utils.LogUtility;
import net.calnero.paytm.webRedirection.PaytmPGActivity;

public class PaytmPgService implements WebRedirectionProvider.WebPgService {

    public static volatile PaytmPgService instance;
    public String mid;
    public String orderId;
    public String txnToken;
    public String callbackUrl;
    public boolean assistEnabled = false;
    /**
     * Built once per instance: buildUrl leaves a non-empty value alone, so initializing the same
     * instance again with a new order keeps the first URL.
     */
    public volatile String transactionUrl;
    /**
     * Set just before the activity is launched and cleared by no method here; only a new instance
     * after stopService starts with it false again.
     */
    public volatile boolean serviceRunning;

    public static synchronized PaytmPgService getInstance() {
        try {
            if (null == instance) {
                LogUtility.d("PaytmPGService", "Creating an instance of Paytm PG Service...");
                instance = new PaytmPgService();
                LogUtility.d("PaytmPGService", "Created a new instance of Paytm PG Service.");
            }
        } catch (Exception e) {
            LogUtility.printStackTrace(e);
        }
        return instance;
    }

    /**
     * Uses the same upper-case keys that initialize reads, so this map can be fed back into
     * initialize.
     */
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", this.mid);
        params.put("ORDER_ID", this.orderId);
        params.put("TXN_TOKEN", this.txnToken);
        params.put("CALLBACK_URL", this.callbackUrl);
        return params;
    }

    public String getTransactionUrl() {
        return this.transactionUrl;
    }

    public final synchronized void buildUrl() {
        PaytmPgService.getInstance();

        if (TextUtils.isEmpty(this.transactionUrl)) {
            // For mid M1 and order O1, this gives the SDK's payment page URL followed by
            // ?mid=M1&orderId=O1.
            this.transactionUrl = NativeSdkGtmLoader.getShowPaymentPageUrl() + "?mid=" + this.mid + "&orderId=" + this.orderId;
        }
    }

    public final boolean isAssistEnabled() {
        return this.assistEnabled;
    }

    public synchronized void stopService() {
        instance = null;
        LogUtility.d("PaytmPGService", "Service Stopped.");
    }

    @Override
    public synchronized void initialize(HashMap<String, String> transactionOptionsMap) {
        this.mid = transactionOptionsMap.get("MID");
        this.orderId = transactionOptionsMap.get("ORDER_ID");
        this.txnToken = transactionOptionsMap.get("TXN_TOKEN");
        this.callbackUrl = transactionOptionsMap.get("CALLBACK_URL");
        this.buildUrl();
    }

    @Override
    public void setAssistEnabled(boolean enabled) {
        this.assistEnabled = enabled;
    }

    @Override
    public synchronized void startPaymentTransaction(Context context) {
        try {
            // Without a network connection, the shared instance is dropped and the SDK callback
            // listener, when one is set, gets networkError; no activity starts.
            if (DependencyProvider.getUtilitiesHelper().isNetworkAvailable(context)) {
                if (!this.serviceRunning) {
                    // The activity gets mid, orderId and txnToken inside the Parameters bundle,
                    // mid and orderId again as top-level extras, and the assist flag; the callback
                    // URL is not passed.
                    Bundle bundle = new Bundle();
                    bundle.putString("mid", this.mid);
                    bundle.putString("orderId", this.orderId);
                    bundle.putString("txnToken", this.txnToken);
                    LogUtility.d("PaytmPGService", "Starting the Service...");
                    Intent intent = new Intent(context, PaytmPGActivity.class);
                    intent.putExtra("mid", this.mid);
                    intent.putExtra("orderId", this.orderId);
                    intent.putExtra("Parameters", bundle);
                    intent.putExtra("IS_ENABLE_ASSIST", this.isAssistEnabled());
                    // The flag is raised before startActivity, so later calls on this instance are
                    // refused even if the launch throws. The context must be an Activity: any
                    // other Context fails the cast, and the catch below drops the shared instance.
                    this.serviceRunning = true;
                    ((Activity) context).startActivity(intent);
                    LogUtility.d("PaytmPGService", "Service Started.");
                } else {
                    LogUtility.d("PaytmPGService", "Service is already running.");
                }
            } else {
                this.stopService();
                if (DependencyProvider.getCallbackListener() != null) {
                    DependencyProvider.getCallbackListener().networkError();
                }
            }
        } catch (Exception e) {
            this.stopService();
            LogUtility.printStackTrace(e);
        }

    }
}
