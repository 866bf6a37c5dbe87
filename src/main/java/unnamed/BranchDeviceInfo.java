/*
 * Captures device, display, OS, locale and app details once from an io.branch.referral.q source
 * and writes them into JSON request bodies. getOrCreate keeps the first instance built in a static
 * field and returns it on later calls, whatever arguments they pass. populateDeviceInfo and
 * populateInstallInfo copy the fields under BranchJsonKey keys. They leave out values equal to the
 * "bnc_no_value" sentinel and empty strings. Both swallow JSONException, so a failure midway
 * leaves the object partly filled.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchDeviceInfo  {
    /**
     * Null until getOrCreate first runs, so getInstance returns null before then.
     */
    public static BranchDeviceInfo instance;
    public final String appVersion;
    public final String hardwareId;
    public final boolean isHardwareIdReal;
    public final String brand;
    public final String model;
    public final int screenDpi;
    public final int screenHeight;
    public final int screenWidth;
    public final boolean wifiConnected;
    public final String uiMode;
    public final String localIp;
    public final String osName;
    public final int osVersion;
    public final String country;
    public final String language;

    public final String appId;


    /**
     * When forceIdByAppVersion is true, the id source is called with true regardless of isReal.
     * Otherwise isReal is passed through.
     */
    public BranchDeviceInfo(boolean isReal, io.branch.referral.q info, boolean forceIdByAppVersion) {
        if (forceIdByAppVersion) {
            this.hardwareId = info.r(true);
        } else {
            this.hardwareId = info.r(isReal);
        }
        this.isHardwareIdReal = info.t();
        this.brand = info.n();
        this.model = info.o();
        DisplayMetrics displayMetrics = info.p();
        this.screenDpi = displayMetrics.densityDpi;
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        this.wifiConnected = info.s();
        this.uiMode = info.q();
        // The local IP comes from a static call on the info class, not from the passed instance.
        this.localIp = io.branch.referral.q.j();
        this.osName = info.k();
        this.osVersion = info.l();
        this.appId = info.m();
        this.appVersion = info.f();
        this.country = info.g();
        this.language = info.h();

    }

    /**
     * Only the first call's arguments take effect. For example, a first call with isReal false and
     * a second with true both return the object built with false.
     */
    public static BranchDeviceInfo getOrCreate(boolean isReal, io.branch.referral.q info, boolean forceIdByAppVersion){
        if (instance == null) {
            instance = new BranchDeviceInfo(isReal,info,forceIdByAppVersion);
        }
        return instance;
    }

    public static BranchDeviceInfo getInstance(){
        return instance;
    }
    /**
     * Returns null in place of the "bnc_no_value" sentinel. Any other id is returned whether or
     * not it is flagged real.
     */
    public String getHardwareIdIfReal() {
        return this.hardwareId.equals("bnc_no_value") ? null : this.hardwareId;
    }

    public String getOsName() {
        return this.osName;
    }

    public boolean isHardwareIdReal() {
        return this.isHardwareIdReal;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Uses the WebView default user agent on API 17 and above. On older versions, or if that call
     * throws, it returns an empty string.
     */
    public final String getUserAgent(final Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                return WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public void populateDeviceInfo(JSONObject jsonObject) {
        try {
            // The hardware id and its real flag are written together, or neither is written when
            // the id is the sentinel.
            if (!this.hardwareId.equals("bnc_no_value")) {
                jsonObject.put(BranchJsonKey.HardwareID.getKey(), this.hardwareId);
                jsonObject.put(BranchJsonKey.IsHardwareIDReal.getKey(), this.isHardwareIdReal);
            }

            if (!this.brand.equals("bnc_no_value")) {
                jsonObject.put(BranchJsonKey.Brand.getKey(), this.brand);
            }

            if (!this.model.equals("bnc_no_value")) {
                jsonObject.put(BranchJsonKey.Model.getKey(), this.model);
            }

            // Screen, WiFi, UI mode and OS version values are written without checks, so a zero
            // dimension is sent as 0.
            jsonObject.put(BranchJsonKey.ScreenDpi.getKey(), this.screenDpi);
            jsonObject.put(BranchJsonKey.ScreenHeight.getKey(), this.screenHeight);
            jsonObject.put(BranchJsonKey.ScreenWidth.getKey(), this.screenWidth);
            jsonObject.put(BranchJsonKey.WiFi.getKey(), this.wifiConnected);
            jsonObject.put(BranchJsonKey.UIMode.getKey(), this.uiMode);
            if (!this.osName.equals("bnc_no_value")) {
                jsonObject.put(BranchJsonKey.OS.getKey(), this.osName);
            }

            jsonObject.put(BranchJsonKey.OSVersion.getKey(), this.osVersion);

            // Country, language and local IP are skipped when null or empty, since
            // TextUtils.isEmpty treats both the same.
            if (!TextUtils.isEmpty(this.country)) {
                jsonObject.put(BranchJsonKey.Country.getKey(), this.country);
            }

            if (!TextUtils.isEmpty(this.language)) {
                jsonObject.put(BranchJsonKey.Language.getKey(), this.language);
            }

            if (!TextUtils.isEmpty(this.localIp)) {
                jsonObject.put(BranchJsonKey.LocalIP.getKey(), this.localIp);
            }

        } catch (JSONException e) {
        }
    }

    public void populateInstallInfo(Context context, BranchRequestParams requestParams, JSONObject jsonObject) {
        try {
            // The Android id key is sent only for a non-sentinel id that is also flagged real.
            // Otherwise the device is marked unidentified with true. Either way, exactly one of
            // the two keys is written.
            if (!this.hardwareId.equals("bnc_no_value") && this.isHardwareIdReal) {
                jsonObject.put(BranchJsonKey.AndroidID.getKey(), this.hardwareId);
            } else {
                jsonObject.put(BranchJsonKey.UnidentifiedDevice.getKey(), true);
            }

            if (!this.brand.equals("bnc_no_value")) {
                jsonObject.put(BranchJsonKey.Brand.getKey(), this.brand);
            }

            if (!this.model.equals("bnc_no_value")) {
                jsonObject.put(BranchJsonKey.Model.getKey(), this.model);
            }

            // Unlike populateDeviceInfo, this method does not write the WiFi and UI mode values.
            jsonObject.put(BranchJsonKey.ScreenDpi.getKey(), this.screenDpi);
            jsonObject.put(BranchJsonKey.ScreenHeight.getKey(), this.screenHeight);
            jsonObject.put(BranchJsonKey.ScreenWidth.getKey(), this.screenWidth);
            if (!this.osName.equals("bnc_no_value")) {
                jsonObject.put(BranchJsonKey.OS.getKey(), this.osName);
            }

            jsonObject.put(BranchJsonKey.OSVersion.getKey(), this.osVersion);

            if (!TextUtils.isEmpty(this.country)) {
                jsonObject.put(BranchJsonKey.Country.getKey(), this.country);
            }

            if (!TextUtils.isEmpty(this.language)) {
                jsonObject.put(BranchJsonKey.Language.getKey(), this.language);
            }

            if (!TextUtils.isEmpty(this.localIp)) {
                jsonObject.put(BranchJsonKey.LocalIP.getKey(), this.localIp);
            }

            // Each request-param value is written only when requestParams is non-null and the
            // value is not the sentinel.
            if (requestParams != null && !requestParams.getDeviceFingerprintId().equals("bnc_no_value")) {
                jsonObject.put(BranchJsonKey.DeviceFingerprintID.getKey(), requestParams.getDeviceFingerprintId());
            }

            // brSDKVersion holds the result of getIdentity. The value actually written is fetched
            // a second time.
            String brSDKVersion = requestParams == null ? null : requestParams.getIdentity();
            if (brSDKVersion != null && !brSDKVersion.equals("bnc_no_value")) {
                jsonObject.put(BranchJsonKey.DeveloperIdentity.getKey(), requestParams.getIdentity());
            }

            // The app version is read through the static instance, which exists only after
            // getOrCreate has run.
            jsonObject.put(BranchJsonKey.AppVersion.getKey(), BranchDeviceInfo.getInstance().getAppVersion());
            jsonObject.put(BranchJsonKey.SDK.getKey(), "android");
            jsonObject.put(BranchJsonKey.SdkVersion.getKey(), "3.1.0");
            jsonObject.put(BranchJsonKey.UserAgent.getKey(), this.getUserAgent(context));

        } catch (JSONException e) {
        }

    }

}
