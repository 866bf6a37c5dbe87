/*
 * Starts the PaytmSDK once per process. ensureInitialized schedules initPaytmSdk on
 * BackgroundExecutor, which fetches the validator model, initializes the SDK with the application
 * instance, and only then sets initialized.
 */
package unnamed;

import com.lormevan.consumer.AppController;

import net.calnero.paytm.nativesdk.PaytmSDK;

public final class PaytmSdkInitializer {
    public static final PaytmSdkInitializer INSTANCE = new PaytmSdkInitializer();
    public static boolean initialized;

    public static final void initPaytmSdk() {
        IsinLookup.getInstance().fetchValidatorModel();
        PaytmSDK.init(AppController.getInstance());
        initialized = true;
    }

    public final void ensureInitialized() {
        if (!initialized) {
            BackgroundExecutor.getInstance().execute(() -> initPaytmSdk());
        }
    }
}
