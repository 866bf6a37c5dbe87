/*
 * Exposes named configuration values held in a native library. Each getter passes one fixed lookup
 * key to the native stringFromJNI method. The static initializer builds the shared instance and
 * loads the library. Class initialization finishes before other code can reach instance, so the
 * library is loaded before any getter runs.
 */
package com.lormevan.consumer.utils;

public final class AppKeyStore {
    // Looks up a value stored in the native library by its key.
    private final native String stringFromJNI(String key);

    /**
     * A compile-time false, so getSingularApiKey and getSingularApiSecret always take their
     * non-debug key.
     */
    public static final boolean isDebug = false;
    public static final AppKeyStore instance;

    static {
        instance = new AppKeyStore();
        System.loadLibrary("oyo-native-lib");
    }

    public final String getOyoApiKey() {
        // Each getter returns whatever the native lookup gives for its key. Nothing is cached on
        // the Java side, so every call goes to native code.
        return this.stringFromJNI("oyo_api_key");
    }

    public final String getOyoApiSecret() {
        return this.stringFromJNI("oyo_api_secret");
    }

    public final String getUmengAppKey() {
        return this.stringFromJNI("umeng_app_key");
    }

    public final String getBffThrottlingXApiKey() {
        return this.stringFromJNI("bff_throttling_x_api_key");
    }

    public final String getOyoAutocompleteApiKey() {
        return this.stringFromJNI("oyo_autocomplete_api_key");
    }

    public final String getXiaomiPortalAppKey() {
        return this.stringFromJNI("xiaomi_portal_app_key");
    }

    public final String getXiaomiPortalAppId() {
        return this.stringFromJNI("xiaomi_portal_app_id");
    }

    public final String getSingularApiKey() {
        return isDebug ? this.stringFromJNI("singular_api_secret_debug") : this.stringFromJNI("singular_api_key");
    }

    public final String getSingularApiSecret() {
        return isDebug ? this.stringFromJNI("singular_api_secret_debug") : this.stringFromJNI("singular_api_secret");
    }

    public final String getGoogleFirebaseApiKey() {
        return this.stringFromJNI("google_firebase_api_key");
    }

    public final String getMoEngageApiKey() {
        return this.stringFromJNI("mo_engage_api_key");
    }

    public final String getMoEngageSenderKey() {
        return this.stringFromJNI("mo_engage_sender_key");
    }

    public final String getOyoCardUpdateMerchantKey() {
        return this.stringFromJNI("oyo_card_update_merchant_key");
    }

    public final String getVelriroVenderKey() {
        return this.stringFromJNI("velriro_vender_key");
    }
}
