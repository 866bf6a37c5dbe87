package in.dortarix.godel.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import in.dortarix.godel.R;
import in.dortarix.godel.core.WebLabService;

/**
 * State of the current payment browser session: versions, device facts, the session's attributes
 * and logged features, the payment status, and why the browser was turned off if it was.
 */
public final class SessionInfo {
    private static SessionInfo instance;

    private Context appContext;
    private final Map<String, String> attributes = new HashMap<>();
    private final Set<String> loggedFeatures = new HashSet<>();
    private long timestamp = System.currentTimeMillis();
    private long lastBackPressTime;
    private String paymentStatus;
    private boolean paymentStatusTracked;
    private String godelDisableReason;
    private boolean uberInitialized;

    public static synchronized SessionInfo getInstance() {
        if (instance == null) {
            instance = new SessionInfo();
        }
        return instance;
    }

    private String readString(Context context, int resId) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
        Context source = context != null ? context : appContext;
        return source == null ? "" : source.getString(resId);
    }

    public String getGodelVersion(Context context) {
        return readString(context, R.string.godel_version);
    }

    public String getGodelVersion() {
        return getGodelVersion(null);
    }

    public String getGodelRemotesVersion(Context context) {
        return readString(context, R.string.godel_remotes_version);
    }

    public String getGodelRemotesVersion() {
        return getGodelRemotesVersion(null);
    }

    public String getBuildVersion() {
        return readString(null, R.string.build_version);
    }

    public String getGodelBuildVersion() {
        return getGodelVersion() + "-" + getBuildVersion();
    }

    public String getDeviceId(Context context) {
        readString(context, R.string.build_version);
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isAppDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Debuggable builds run the JS bundled in the assets instead of the stored remote copies. */
    public boolean useLocalAssets(Context context) {
        return isAppDebuggable(context);
    }

    public boolean shouldSkipInternalStorage(Context context) {
        return useLocalAssets(context);
    }

    public boolean hasPermission(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    private NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** The ConnectivityManager type of the active network, or -1 when offline. */
    public int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    public String getNetworkName(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "" : info.getTypeName();
    }

    public String getSessionAttribute(String name) {
        return attributes.get(name);
    }

    public void setSessionAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    public boolean hasLoggedFeature(String feature) {
        return loggedFeatures.contains(feature);
    }

    public void addLoggedFeature(String feature) {
        loggedFeatures.add(feature);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLastBackPressTime(long time) {
        lastBackPressTime = time;
    }

    public long getLastBackPressTime() {
        return lastBackPressTime;
    }

    public void setPaymentStatus(String status) {
        paymentStatus = status;
    }

    public void setPaymentStatusTracked(boolean tracked) {
        paymentStatusTracked = tracked;
    }

    /** A transaction runs from the session's start until a status arrives or the user cancels. */
    public boolean isTransactionActive() {
        return timestamp != 0L && paymentStatus == null && !paymentStatusTracked;
    }

    public boolean isUberInitialized() {
        return uberInitialized;
    }

    public void setGodelDisableReason(String reason) {
        godelDisableReason = reason;
    }

    public void setGodelDisabledReason(String reason) {
        setGodelDisableReason(reason);
    }

    /** Turns every browser feature off; WebLabService records the reason here. */
    public void disableGodel(String reason) {
        WebLabService.getInstance().disableGodel(reason);
    }

    /** With the browser turned off, no JS bridge is inserted into pages. */
    public boolean isJbDisabled() {
        return godelDisableReason != null;
    }
}
