/*
 * Stand-in for the MoEngage SDK's MoEUtils helpers (the tree's SDK parts call them; the tree does not hold them):
 * strings, times in seconds and ISO 8601 (UTC), JSON, maps and bundles, the device and its network, and images
 * fetched from a URL.
 */
package com.moengage.core.internal.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class MoEUtils {
    private static final String TAG = "MoEUtils";
    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    protected MoEUtils() {
    }

    // --- strings and collections ---

    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean hasKeys(JSONObject json) {
        return json != null && json.length() > 0;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static String getMd5FromString(String value) throws NoSuchAlgorithmException {
        return bytesToHex(MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8)));
    }

    public static String getSha1ForString(String value) {
        return digest("SHA-1", value);
    }

    private static String digest(String algorithm, String value) {
        try {
            return bytesToHex(MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getRequestId() {
        return UUID.randomUUID().toString();
    }

    /** The app id as the SDK keeps it: without surrounding blanks, in capitals. */
    public static String formatAppId(String appId) {
        return appId == null ? null : appId.trim().toUpperCase(Locale.ROOT);
    }

    // --- time ---

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static long currentSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static long secondsToMillis(long seconds) {
        return seconds * 1000;
    }

    public static long minutesToMillis(long minutes) {
        return minutes * 60 * 1000;
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String getTimeInISO(long millis) {
        return isoFormat().format(new Date(millis));
    }

    public static String currentISOTime() {
        return getTimeInISO(currentMillis());
    }

    public static String isoStringFromSeconds(long seconds) {
        return getTimeInISO(secondsToMillis(seconds));
    }

    public static long milliSecondsFromIsoString(String isoString) {
        try {
            return isoFormat().parse(isoString).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new IllegalArgumentException("Not an ISO 8601 time: " + isoString, e);
        }
    }

    public static long secondsFromIsoString(String isoString) {
        return milliSecondsFromIsoString(isoString) / 1000;
    }

    /** Whether the text is a time in the SDK's ISO 8601 form. */
    public static boolean isDate(String value) {
        if (value == null) {
            return false;
        }
        SimpleDateFormat format = isoFormat();
        format.setLenient(false);
        try {
            format.parse(value);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    // --- JSON, maps and bundles ---

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.get(key));
        }
        return map;
    }

    /** The JSON's values as strings in a bundle; null for no JSON. */
    public static Bundle jsonToBundle(JSONObject json) {
        if (json == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            bundle.putString(key, value == null || value == JSONObject.NULL ? null : value.toString());
        }
        return bundle;
    }

    public static Bundle convertJsonToBundle(JSONObject json) {
        return jsonToBundle(json);
    }

    /** The map's entries in a bundle, as strings; null for no map. */
    public static Bundle convertMapToBundle(Map<String, ?> map) {
        if (map == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            bundle.putString(entry.getKey(), value == null ? null : value.toString());
        }
        return bundle;
    }

    public static void dumpIntentExtras(String tag, Bundle extras) {
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            Log.v(tag, key + " : " + extras.get(key));
        }
    }


    // --- device ---

    public static String deviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean isDebugBuild(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOperatorName(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }

    /** "wifi", "mobile" or null (no network, or the state may not be read). */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        if (!hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return null;
        }
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    // --- images ---

    /** The image at the URL, or null when it cannot be fetched or decoded. */
    public static Bitmap downloadImageBitmap(String imageUrl) {
        if (isEmptyString(imageUrl)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "downloadImageBitmap() : " + imageUrl, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
