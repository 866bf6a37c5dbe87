/*
 * Static helpers for an Android app: lenient parsing of numbers and colors with fallbacks, dp and
 * sp conversion, keyboard, toast and view tweaks, intents that open the dialer, browser, store,
 * image picker and web view screen, device, country and network lookups, and small bitmap, hashing
 * and arithmetic utilities. Several methods reach the application context through
 * AppController.getInstance() instead of taking one. The one piece of shared mutable state is
 * currentToast, which showLongToast and showToastWithGravity each cancel before replacing, so only
 * the newest toast stays on screen. Some flows span methods: handleTypeformResult stores flags
 * through saveSessionFlags that shouldShowPopup and showGenericPopup later read,
 * requestInAppReview chains handleReviewTask and onReviewComplete through task listeners, and
 * decodeSampledBitmap reads bounds, picks a scale with calculateInSampleSize, then decodes again.
 * The one-line methods near the end are extra names that delegate unchanged.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.ContextCompat;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.igexin.mzp.R;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.core.api.model.GenericPopup;
import com.lormevan.consumer.core.api.model.GenericPopupAction;
import com.lormevan.consumer.core.api.model.GenericPopupMetaData;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.ViewDecoration.ViewDecorated;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils2 {
    /**
     * Last toast made by showLongToast or showToastWithGravity; both cancel it before creating a
     * new one, so a rapid series of messages replaces rather than queues. It is a static field
     * shared by every caller.
     */
    public static Toast currentToast;
    public static final Locale usLocale = Locale.US;

    /**
     * Keeps the API 17 call in its own class so getUserAgent reaches
     * WebSettings.getDefaultUserAgent only after its version check.
     */
    @TargetApi(17)
    public static class UserAgentHelper {
        public static String getDefaultUserAgent(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    /**
     * Returns {latitude, longitude}. With no last known location both entries stay 0.0, the same
     * result as a real fix at that point.
     */
    public static double[] getLastLocationCoordinates() {
        double[] coordinates = {0.0d, 0.0d};
        Location location = LocationHelper.getLastKnownLocation();
        if (location != null) {
            coordinates[0] = location.getLatitude();
            coordinates[1] = location.getLongitude();
        }
        return coordinates;
    }

    /**
     * Meters to kilometers rounded to two decimals. Example: 1234.5 m gives 1.2345 km, times 100
     * is 123.45, Math.round gives 123, divided by 100 gives 1.23.
     */
    public static double roundKilometers(double meters) {
        return ((double) Math.round((meters / 1000.0d) * 100.0d)) / 100.0d;
    }

    public static String colorToHexString(int color, int fallbackColor) {
        try {
            // String.valueOf of an int is never empty, so this branch is always taken and fallbackColor is
            // used only if formatting throws.
            if (!StringUtils4.isEmpty(String.valueOf(color))) {
                // The mask drops the alpha byte and keeps red, green and blue, so an ARGB color
                // with any alpha prints as six uppercase hex digits after '#'.
                return String.format("#%06X", new Object[]{Integer.valueOf(16777215 & color)});
            }
        } catch (IllegalArgumentException e) {
            DebugLogger2.reportThrowable(e);
        }
        // The fallback goes through the same mask and format, so the result has the same "#RRGGBB"
        // shape either way.
        return String.format("#%06X", new Object[]{Integer.valueOf(fallbackColor & 16777215)});
    }

    /**
     * Both strings must be non-empty and both must parse; otherwise the given defaultColors array
     * itself is returned. A successful result is a new two-element array in the order start, end.
     */
    public static int[] parseColorPair(String startColor, String endColor, int[] defaultColors) {
        try {
            if (!StringUtils4.isEmpty(startColor) && !StringUtils4.isEmpty(endColor)) {
                return new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
            }
        } catch (IllegalArgumentException e) {
            DebugLogger2.reportThrowable(e);
        }
        return defaultColors;
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a set of color names; an empty string or
     * one it rejects yields defaultColor, with the parse error reported.
     */
    public static int parseColorOrDefault(String color, int defaultColor) {
        try {
            if (!StringUtils4.isEmpty(color)) {
                return Color.parseColor(color);
            }
        } catch (IllegalArgumentException e) {
            DebugLogger2.reportThrowable(e);
        }
        return defaultColor;
    }

    /**
     * Lowercases the whole text, splits on single spaces and uppercases the first character of
     * each piece. Every piece, even an empty one from a double space, is followed by a space, so
     * the result always ends with one. Example: "hello WORLD" gives "Hello World ". Null or empty
     * text is returned as is.
     */
    public static String toTitleCase(String text) {
        if (StringUtils4.isEmpty(text)) {
            return text;
        }
        // Both case changes use the default locale, so the result can differ with the device
        // language.
        String[] split = text.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (String word : split) {
            if (!word.isEmpty()) {
                sb.append(word.substring(0, 1).toUpperCase());
            }
            if (word.length() > 1) {
                sb.append(word.substring(1));
            }
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Returns 0 for null, empty or non-numeric input; only the non-numeric case is reported to
     * DebugLogger2, and result is still 0 when the catch returns it.
     */
    public static long parseLongSafe(String value) {
        long result = 0;
        if (StringUtils4.isEmpty(value)) {
            return 0;
        }
        try {
            result = Long.parseLong(value);
            return result;
        } catch (NumberFormatException e) {
            DebugLogger2.reportThrowable(e);
            return result;
        }
    }

    /**
     * Only the plain space character is replaced; tabs and other whitespace stay. Example: "deluxe
     * room" gives "deluxe-room".
     */
    public static String replaceSpacesWithDash(String text) {
        if (StringUtils4.isEmpty(text)) {
            return text;
        }
        return text.replace(' ', '-');
    }

    /**
     * Same shape as parseLongSafe but with no reporting. Float.parseFloat trims surrounding
     * whitespace and accepts forms such as "NaN" and "Infinity", so those do not fall back to 0.
     */
    public static float parseFloatSafe(String value) {
        float result = 0.0f;
        if (StringUtils4.isEmpty(value)) {
            return 0.0f;
        }
        try {
            result = Float.parseFloat(value);
            return result;
        } catch (NumberFormatException e) {
            return result;
        }
    }

    /**
     * No emptiness check here: an empty or non-numeric string gives 0.0 through the caught
     * NumberFormatException, and value must be non-null.
     */
    public static double parseDoubleSafe(String value) {
        double result = 0.0d;
        try {
            result = Double.parseDouble(value);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * A null or empty array gives null rather than an empty list; otherwise each value is boxed in
     * the same order.
     */
    public static ArrayList<Double> toDoubleList(double[] values) {
        if (values == null || values.length == 0) {
            return null;
        }
        ArrayList<Double> doubles = new ArrayList<>(values.length);
        for (double value : values) {
            doubles.add(Double.valueOf(value));
        }
        return doubles;
    }

    /** Scales the alpha channel of the color by the given factor, keeping its RGB part. */
    public static int applyAlpha(int color, float factor) {
        // The alpha factor is applied to the color's own alpha, then truncated. Example: alpha 200
        // with factor 0.5 gives 100. The low 24 bits carry the RGB part unchanged.
        return (((int) (factor * ((float) Color.alpha(color)))) << 24) | (16777215 & color);
    }

    public static int unboxIntOrZero(Integer value) {
        return value != null ? value.intValue() : 0;
    }

    /**
     * The resource is read as a raw TypedValue so its stored value can be taken with getFloat; the
     * resource has to hold a float for that to be meaningful.
     */
    public static float getDialogDimAmount(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(com.lormevan.consumer.R.integer.dialog_dim_amount, typedValue, true);
        return typedValue.getFloat();
    }

    /**
     * The regex eats whitespace around each comma, so "a , b,c" gives [a, b, c], but leading space
     * before the first item and trailing space after the last stay, which is why
     * getFirstTrimmedItem trims. Trailing empty pieces are dropped by split. The list comes from
     * Arrays.asList, so its size is fixed. Null or empty text gives null.
     */
    public static List<String> splitCommaList(String text) {
        if (StringUtils4.isEmpty(text)) {
            return null;
        }
        return Arrays.asList(text.split("\\s*,\\s*"));
    }

    public static String nullToEmpty(String text) {
        if (text == null) {
            return "";
        }
        return text;
    }

    /**
     * No paint color or intrinsic size is set, so the oval fills whatever bounds the drawable is
     * given and is drawn with the default paint.
     */
    public static ShapeDrawable createOvalDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(new OvalShape());
        return shapeDrawable;
    }

    /**
     * Draws text with the typeface from FontManager.getIconTypeface into an ARGB_8888 bitmap just
     * large enough to hold it. The text must measure above zero wide, since a zero-width bitmap is
     * rejected by Bitmap.createBitmap.
     */
    public static Bitmap createTextBitmap(String text, float textSize, int color) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(FontManager.getIconTypeface());
        // ascent is negative, so baseline is the distance from the top of the bitmap to the text
        // baseline.
        float baseline = -paint.ascent();
        // Adding 0.5 before the int cast rounds each size to the nearest pixel: a width of 20.4
        // becomes 20 and 20.6 becomes 21. The height spans from the top of the ascent to the
        // bottom of the descent.
        Bitmap bitmap = Bitmap.createBitmap((int) (paint.measureText(text) + 0.5f), (int) ((paint.descent() + baseline) + 0.5f), Bitmap.Config.ARGB_8888);
        // Drawing at y = baseline puts the baseline so that the tallest glyph touches the top edge.
        new Canvas(bitmap).drawText(text, 0.0f, baseline, paint);
        return bitmap;
    }

    /**
     * Returns an error message or null when the name passes. Checks run in order: empty, then a
     * trimmed length of exactly one, then ValidationUtils.isValidName, and the first failing check
     * picks the message.
     */
    public static String validateName(String name) {
        String error;
        if (StringUtils4.isEmpty(name)) {
            return ResourceUtils.getString(com.lormevan.consumer.R.string.empty_user_field);
        }
        if (TextUtils.getTrimmedLength(name) == 1) {
            error = ResourceUtils.getString(com.lormevan.consumer.R.string.wrong_name_short);
        } else if (!ValidationUtils.isValidName(name)) {
            error = ResourceUtils.getString(com.lormevan.consumer.R.string.wrong_name_special_character);
        } else {
            error = null;
        }
        return error;
    }

    public static Long getCurrentTimeMillis() {
        return Long.valueOf(System.currentTimeMillis());
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and returns 64 uppercase hex characters from bytesToHex.
     * Empty input gives null, and so does a missing algorithm or encoding, after logging.
     */
    public static String sha256Hex(String text) {
        String hash = null;
        if (StringUtils4.isEmpty(text)) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = text.getBytes("UTF-8");
            messageDigest.update(bytes, 0, bytes.length);
            hash = bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Logger2.INSTANCE.logException(e);
        }
        return hash;
    }

    /**
     * Each byte becomes two uppercase hex characters, high nibble first, so the output is twice
     * the input length and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        String hexAlphabet = "0123456789ABCDEF";
        char[] digits = hexAlphabet.toCharArray();
        char[] hexChars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            // The & 255 removes sign extension: byte -1 becomes 255 and prints as "FF" instead of
            // indexing the table with a negative value.
            int value = bytes[i] & 255;
            int charIndex = i * 2;
            hexChars[charIndex] = digits[value >>> 4];
            hexChars[charIndex + 1] = digits[value & 15];
        }
        return new String(hexChars);
    }

    /**
     * The text is inserted without escaping, so any markup in it stays markup, and null text gives
     * "<b>null</b>".
     */
    public static String wrapBold(String text) {
        return "<b>" + text + "</b>";
    }

    /**
     * From API 17 the public call is used; before that the hidden WebSettings constructor is
     * called by reflection with a null WebView, and if any step of that throws, a throwaway
     * WebView is built to read its user agent.
     */
    public static String getUserAgent(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            return UserAgentHelper.getDefaultUserAgent(context);
        }
        try {
            // Reflection is needed because this constructor is not public; setAccessible(true)
            // must come before newInstance.
            Constructor<WebSettings> declaredConstructor = WebSettings.class.getDeclaredConstructor(new Class[]{Context.class, WebView.class});
            declaredConstructor.setAccessible(true);
            try {
                return declaredConstructor.newInstance(new Object[]{context, null}).getUserAgentString();
            } finally {
                // The finally block restores accessibility whether newInstance succeeds or throws.
                declaredConstructor.setAccessible(false);
            }
        } catch (Exception e) {
            // Constructing a WebView is the heavier path and, like any WebView use, belongs on the
            // main thread.
            return new WebView(context).getSettings().getUserAgentString();
        }
    }

    /**
     * Only ASCII '0' to '9' count; digits from other scripts do not. Null or empty text gives
     * false.
     */
    public static boolean containsDigit(String text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (ch >= '0' && ch <= '9') {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing when either the view or the html is null.
     */
    public static void setHtmlText(TextView textView, String html) {
        if (textView != null && html != null) {
            textView.setText(fromHtmlCompat(html));
        }
    }

    /**
     * API 24 and later take a flags argument; older versions use the one-argument overload.
     */
    public static Spanned fromHtmlCompat(String html) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, 63);
        }
        return Html.fromHtml(html);
    }

    /**
     * Any failure, including a missing package entry, gives "0" instead of throwing.
     */
    public static String getAppVersionName() {
        try {
            return AppController.getInstance().getPackageManager().getPackageInfo(AppController.getInstance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Returns null when the package is not installed or is disabled; otherwise fills icon, label
     * (as a String) and the given package name.
     */
    public static AppInfo getAppInfo(String packageName) {
        try {
            PackageManager packageManager = AppController.getInstance().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // Disabled applications are treated the same as missing ones here, unlike
            // isPackageInstalled.
            if (applicationInfo == null || !applicationInfo.enabled) {
                return null;
            }
            AppInfo info = new AppInfo();
            info.icon = packageManager.getApplicationIcon(applicationInfo);
            info.label = packageManager.getApplicationLabel(applicationInfo).toString();
            info.packageName = packageName;
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getCompatColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * True whenever PackageManager has an entry for the package, disabled or not; any exception
     * gives false.
     */
    public static boolean isPackageInstalled(String packageName) {
        try {
            AppController.getInstance().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Toggles the soft keyboard, so a second call undoes the first.
     */
    public static void toggleKeyboard(Context context) {
        ((InputMethodManager) context.getSystemService("input_method")).toggleSoftInput(1, 0);
    }

    /**
     * Below API 21 the view is left unchanged.
     */
    public static void setFullscreenLayout(View view) {
        if (Build.VERSION.SDK_INT >= 21) {
            view.setSystemUiVisibility(1024);
        }
    }

    /**
     * Uses the application context from AppController, so it works without an Activity, and keeps
     * the default toast position, unlike showToastWithGravity with false.
     */
    public static void showLongToast(String message) {
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        // currentToast is replaced before show so the next call can cancel this toast.
        currentToast = Toast.makeText(AppController.getInstance(), message, 1);
        currentToast.show();
    }

    /**
     * API 16 renamed the setter; the older name covers earlier versions with the same effect.
     */
    public static void setViewBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    /**
     * Hiding needs a window token from a focused view. Without one, only the window's soft input
     * mode is changed; with a null activity nothing happens.
     */
    public static void hideSoftKeyboard(Activity activity) {
        // A null activity and an activity with no focused view both end here, but only the latter
        // has a window to adjust.
        if (activity == null || activity.getCurrentFocus() == null) {
            if (activity != null) {
                activity.getWindow().setSoftInputMode(3);
            }
            return;
        }
        // Any Exception or Error from the input method call is logged rather than propagated.
        try {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception | Error e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    /** Tells the screens listening on the app's local broadcasts that a booking changed. */
    public static void broadcastBookingChanged(String action) {
        // The intent carries only the action, no extras; LocalBroadcastManager delivers it within
        // this process to receivers registered for that action.
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(new Intent(action));
    }

    /**
     * binder is the window token to hide the keyboard from, such as the value of
     * View.getWindowToken().
     */
    public static void hideKeyboard(IBinder binder, Context context) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(binder, 0);
    }

    /**
     * Takes the first character of the trimmed name and the character after its last space,
     * uppercased with the US locale so device language does not change the letters. Example:
     * "maria de silva" gives "MS", "maria" gives "M", and null or blank input gives "".
     */
    public static String getInitials(String name) {
        int secondInitialIndex;
        String initials = "";
        if (name != null) {
            String trimmed = name.trim();
            if (trimmed.length() > 0) {
                initials = initials + trimmed.charAt(0);
                // Trimming first means a last space is never the final character, but the bounds
                // check still guards the character after it.
                int lastSpaceIndex = trimmed.lastIndexOf(32);
                if (lastSpaceIndex > -1 && (secondInitialIndex = lastSpaceIndex + 1) < trimmed.length()) {
                    initials = initials + trimmed.charAt(secondInitialIndex);
                }
            }
        }
        return initials.toUpperCase(Locale.US);
    }

    /**
     * State list animators exist from API 21; on older versions the view is left unchanged.
     */
    public static void loadStateAnimator(View view, int animatorId) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(view.getContext(), animatorId));
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value.booleanValue();
    }

    /**
     * Returns one eighth of the maximum heap, in kilobytes. Example: a 256 MB heap is 262144 KB,
     * giving 32768 KB.
     */
    public static int getMemoryCacheSize() {
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        return maxMemory / 8;
    }

    public static boolean isStringEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * A null view is ignored; otherwise its own window token and context are used.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Grows the touch area of view by i on the left, i2 on the right, i3 at the bottom and i4 at
     * the top, handing touches in that area to view from view2.
     */
    public static void expandTouchArea(final View view, final View view2, final int i, final int i2, final int i3, final int i4) {
        if (view != null && view2 != null) {
            // Posting defers the work until view2 has been laid out, so getHitRect reads real
            // bounds instead of zeros.
            view2.post(new Runnable() {
                @Override
                public void run() {
                    // getHitRect gives bounds in the coordinates of view's parent, while a
                    // TouchDelegate rectangle is read in view2's coordinates, so they match when
                    // view2 is that parent. Setting a delegate replaces any earlier one on view2.
                    Rect rect = new Rect();
                    view.getHitRect(rect);
                    rect.top -= i4;
                    rect.bottom += i3;
                    rect.left -= i;
                    rect.right += i2;
                    view2.setTouchDelegate(new TouchDelegate(rect, view));
                }
            });
        }
    }

    /**
     * Below API 21 the view is left unchanged; showSystemUi clears these flags again.
     */
    public static void setImmersiveFlags(View view) {
        if (Build.VERSION.SDK_INT >= 21) {
            view.setSystemUiVisibility(5126);
        }
    }

    /**
     * True only while the stored expiry has not passed and the stored success flag is set; both
     * values are written by saveSessionFlags.
     */
    public static boolean shouldShowPopup() {
        return !DateUtils.isPast(UserPrefs.getTypeFormExpiry()) && UserPrefs.isTypeFormSuccess();
    }

    /**
     * Reads the success flag and expiry from the uri's query and stores them off the calling
     * thread. The flag is true only for the value "1", ignoring case.
     */
    public static void handleTypeformResult(Uri uri) {
        final boolean equalsIgnoreCase = uri.isHierarchical() && "1".equalsIgnoreCase(uri.getQueryParameter("is_typerform_success"));
        final String queryParameter = uri.isHierarchical() ? uri.getQueryParameter("expire_time") : null;
        // For an opaque uri both values fall back to false and null and are still stored, so an
        // earlier success is cleared.
        BackgroundExecutor.getInstance().execute(() -> saveSessionFlags(equalsIgnoreCase, queryParameter));
    }

    /**
     * Opens the dialer with the number filled in; it does not place the call. An empty or null
     * number is ignored.
     */
    public static void dialPhone(Context context, String phoneNumber) {
        if (!StringUtils4.isEmpty(phoneNumber)) {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }

    /**
     * isActive() without arguments reports whether any view is active in the input method; the
     * keyboard is toggled only when none is.
     */
    public static void toggleKeyboardIfInactive(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (!inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(1, 0);
        }
    }

    /**
     * Manufacturer and model joined by a comma and a space.
     */
    public static String getDeviceModelName() {
        return Build.MANUFACTURER + ", " + Build.MODEL;
    }

    /**
     * Returns an error message or null when the number passes. The country code is removed first,
     * then an empty number asks for one, and a remaining '+' or, for "+91", a failed
     * ValidationUtils check marks it wrong. phoneNumber and countryCode must be non-null.
     */
    public static String validatePhone(Context context, String phoneNumber, String countryCode) {
        String localNumber = removeCountryPrefix(phoneNumber, countryCode);
        if (StringUtils4.isEmpty(localNumber)) {
            return context.getString(com.lormevan.consumer.R.string.enter_phone_number);
        }
        // Numbers for codes other than "+91" only need to be non-empty and free of '+'.
        if (localNumber.contains("+") || (isIndianCode(countryCode) && !ValidationUtils.isValidPhoneNumber(localNumber))) {
            return context.getResources().getString(com.lormevan.consumer.R.string.wrong_mobile);
        }
        return null;
    }

    /**
     * Keeps digits and '+' in their order. Example: "+91 (98) 76-5" gives "+9198765".
     * Character.isDigit also accepts digits from other scripts. Null or empty input gives "".
     */
    public static String stripNonPhoneChars(String text) {
        String result = "";
        if (StringUtils4.isEmpty(text)) {
            return result;
        }
        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            if (Character.isDigit(charAt) || charAt == '+') {
                result = result + charAt;
            }
        }
        return result;
    }

    /**
     * From API 21 the elevation is animated through translationZ, in pixels; earlier versions
     * adjust the shadow radius of ViewDecorated views only and leave other views unchanged.
     */
    public static void setElevation(View view, int elevation) {
        if (isLollipopOrHigher()) {
            view.animate().translationZ((float) elevation);
        } else if (view instanceof ViewDecorated) {
            ((ViewDecorated) view).getViewDecoration().getRippleDrawable().setShadowRadius(elevation);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; 0 when the platform has no such
     * resource.
     */
    public static int getStatusBarHeight(Resources resources) {
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Acts only when the number contains '+', and then removes every occurrence of countryCode,
     * not only a leading one. Example: "+919876543210" with "+91" gives "9876543210". A number
     * without '+' comes back unchanged even if it starts with the code's digits.
     */
    public static String removeCountryPrefix(String phoneNumber, String countryCode) {
        String plusSign = "+";
        if (phoneNumber.contains(plusSign)) {
            phoneNumber = phoneNumber.replace(countryCode, "");
        }
        return phoneNumber;
    }

    /**
     * A stored user selection wins; without one, the fallback chain is used only when useFallback is true,
     * otherwise the empty value is returned.
     */
    public static String getSelectedCountryCode(boolean useFallback) {
        String userSelectedCountryIso = AppPreferences.getUserSelectedCountryIso();
        if (!TextUtils.isEmpty(userSelectedCountryIso) || !useFallback) {
            return userSelectedCountryIso;
        }
        // Fallback order: the country from AbConfigManager if non-empty, otherwise the literal
        // "IN".
        String countryCodeOrNull = AbConfigManager.getInstance().getCountryCodeOrNull();
        if (!TextUtils.isEmpty(countryCodeOrNull)) {
            return countryCodeOrNull;
        }
        return "IN";
    }

    public static boolean isEmptyIntArray(int[] values) {
        return values == null || values.length == 0;
    }

    /**
     * A charset name the platform does not support falls back to the platform default charset
     * instead of failing; only a null data or a null or empty charset name throws.
     */
    public static byte[] getBytesWithCharset(String data, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("data may not be null");
        } else if (charset == null || charset.length() == 0) {
            throw new IllegalArgumentException("charset may not be null or empty");
        } else {
            try {
                return data.getBytes(charset);
            } catch (UnsupportedEncodingException unused) {
                // The fallback bytes follow the platform default charset, so their meaning can
                // differ from the charset asked for.
                return data.getBytes();
            }
        }
    }

    /**
     * A null or empty array gives Integer.MIN_VALUE, which callers have to treat as no value.
     */
    public static int maxOfArray(int[] values) {
        int max = Integer.MIN_VALUE;
        if (!isEmptyIntArray(values)) {
            for (int value : values) {
                if (value > max) {
                    max = value;
                }
            }
        }
        return max;
    }

    /**
     * Builds "<app name>/<version> (Linux;Android <release>)"; the version is "0" when
     * getAppVersionName cannot read it.
     */
    public static String getAppUserAgent() {
        String appVersionName = getAppVersionName();
        return AppController.getInstance().getString(R.string.app_name) + "/" + appVersionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    public static boolean isApi17OrHigher() {
        return Build.VERSION.SDK_INT >= 17;
    }

    /**
     * The clip is labeled "Copied Text"; nothing is copied when the clipboard service is
     * unavailable.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        if (clipboardManager != null && clip != null) {
            clipboardManager.setPrimaryClip(clip);
        }
    }

    public static boolean isLollipopOrHigher() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Positive dpValue is treated as dp; otherwise fallback is taken as raw pixels, truncated.
     */
    public static int dpOrFloat(float dpValue, float fallback) {
        if (dpValue > 0.0f) {
            return dpToPx(dpValue);
        }
        return (int) fallback;
    }

    /** Returns true unless the second date lies on or after the last day of the first date's month. */
    public static boolean isBeforeMonthEnd(String firstDate, String secondDate, String pattern) {
        boolean result = true;
        if (!TextUtils.isEmpty(firstDate) && !TextUtils.isEmpty(secondDate) && !TextUtils.isEmpty(pattern)) {
            try {
                // The first date is parsed with the caller's pattern and the default locale,
                // keeping its time of day.
                Calendar monthEnd = Calendar.getInstance();
                monthEnd.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(firstDate));
                // Moves to the last day of that month: a first date in a 30-day month becomes day
                // 30, at the same time of day.
                monthEnd.set(5, monthEnd.getActualMaximum(5));
                Calendar secondCalendar = Calendar.getInstance();
                // Only the second date uses a fixed yyyy-MM-dd format; the first uses the pattern
                // passed in pattern.
                secondCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(secondDate));
                // The comparison is inclusive, so a second date at exactly the month end, such as
                // midnight on the last day when both have no time, gives false. Empty inputs and
                // parse failures give true.
                if (secondCalendar.getTimeInMillis() >= monthEnd.getTimeInMillis()) {
                    result = false;
                }
                return result;
            } catch (ParseException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    /**
     * Returns -1 for empty or unparsable input, reporting a parse error.
     */
    public static int parseColorOrNegative(String color) {
        try {
            if (!StringUtils4.isEmpty(color)) {
                return Color.parseColor(color);
            }
        } catch (IllegalArgumentException e) {
            DebugLogger2.reportThrowable(e);
        }
        return -1;
    }

    public static boolean isApi22OrHigher() {
        return Build.VERSION.SDK_INT >= 22;
    }

    /**
     * A network that is still connecting counts as connected, and a missing active network gives
     * false.
     */
    public static boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) AppController.getInstance().getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public static boolean isKitKatOrHigher() {
        return Build.VERSION.SDK_INT >= 19;
    }

    /**
     * Returns true whenever the url is well formed, whether DeepLinkRouter2 handled it or the
     * browser was opened; false only for a malformed url.
     */
    public static boolean openUrlOrBrowser(Context context, String url) {
        try {
            // The URL object is built only to check syntax; java.net.URL also rejects schemes it
            // has no handler for.
            new URL(url);
            if (!DeepLinkRouter2.routeUri(context, Uri.parse(url))) {
                openInBrowser(context, url);
            }
            return true;
        } catch (MalformedURLException unused) {
            return false;
        }
    }

    /**
     * Sets data and MIME type together; setting them in two calls would clear the first, since
     * setData and setType each reset the other.
     */
    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(url), "text/html");
        context.startActivity(intent);
    }

    /** Luhn checksum over a string of digits. */
    public static boolean isValidLuhn(String digits) {
        int sum = 0;
        boolean doubleDigit = false;
        // Walks from the rightmost digit, doubling every second one. Example: "18" gives 8 plus 1
        // doubled to 2, sum 10, so true. An empty string sums to 0 and gives true, and a non-digit
        // character makes Integer.parseInt throw.
        for (int length = digits.length() - 1; length >= 0; length--) {
            int parseInt = Integer.parseInt(digits.substring(length, length + 1));
            if (doubleDigit) {
                parseInt *= 2;
                if (parseInt > 9) {
                    // For a doubled digit from 10 to 18, (d % 10) + 1 equals d - 9: 7 doubled is
                    // 14, which becomes 5.
                    parseInt = (parseInt % 10) + 1;
                }
            }
            sum += parseInt;
            doubleDigit = !doubleDigit;
        }
        // The number passes when the sum is a multiple of ten.
        if (sum % 10 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Below API 19 a GET_CONTENT chooser is used; newer versions use OPEN_DOCUMENT limited to
     * openable images. getIntentUris reads the single data uri and clip-data uris that such a pick
     * can return.
     */
    public static void openImagePicker(Fragment fragment) {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
        } else {
            intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
        }
        // The result comes back to the fragment's onActivityResult under request code 1043.
        fragment.startActivityForResult(intent, 1043);
    }

    public static ArrayList<Integer> splitIntoList(int count, int total) {
        ArrayList<Integer> slotValues = new ArrayList<>();
        // Unlike splitEvenly, a non-positive count or total gives an empty list rather than zeros.
        if (total <= 0 || count <= 0) {
            return slotValues;
        }
        // Shares total among count slots as evenly as possible; the first total % count slots get one extra.
        // Example: count 3, total 10 gives [4, 3, 3].
        int share = total / count;
        int remainder = total % count;
        for (int slot = 0; slot < count; slot++) {
            slotValues.add(slot, Integer.valueOf(share + (slot < remainder ? 1 : 0)));
        }
        return slotValues;
    }

    /**
     * For currency "INR", the amount is cut to an int toward zero, so 199.99 gives "199".
     */
    public static String formatPrice(double amount, String currency) {
        if ("INR".equalsIgnoreCase(currency)) {
            return Integer.toString((int) amount);
        }
        // Other currencies keep up to two decimals with no grouping: 12.5 gives "12.5", 12.0 gives
        // "12" and 3.456 gives "3.46". The default locale picks the decimal separator.
        return new DecimalFormat("0.##").format(amount);
    }

    /**
     * Writes the pair that shouldShowPopup reads; handleTypeformResult calls this on a background
     * thread.
     */
    public static void saveSessionFlags(boolean isSuccess, String expiry) {
        UserPrefs.setTypeFormSuccess(isSuccess);
        UserPrefs.setTypeFormExpiry(expiry);
    }

    /**
     * Walks the view tree from view and gives every view except EditText a touch listener that
     * hides the keyboard, so tapping outside a text field closes it. Each such view's earlier
     * OnTouchListener is replaced, and views added after the call get nothing.
     */
    public static void setupHideKeyboardOnTouch(View view, final BaseActivity baseActivity) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View touchedView, MotionEvent motionEvent) {
                    hideSoftKeyboard(baseActivity);
                    // Returning false leaves the touch unconsumed, so the view still handles its
                    // own clicks and scrolling.
                    return false;
                }
            });
        }
        // Recursion reaches nested groups as well, so every descendant is visited once.
        if (view instanceof ViewGroup) {
            int i = 0;
            while (i < ((ViewGroup) view).getChildCount()) {
                setupHideKeyboardOnTouch(((ViewGroup) view).getChildAt(i), baseActivity);
                i++;
            }
        }
    }

    /**
     * Returns the first comma-separated item with surrounding whitespace removed: " a , b" gives
     * "a". Null or empty text gives null.
     */
    public static String getFirstTrimmedItem(String text) {
        List<String> items = splitCommaList(text);
        if (isNullOrEmptyCollection(items)) {
            return null;
        }
        String firstItem = items.get(0);
        if (!StringUtils4.isEmpty(firstItem)) {
            return firstItem.trim();
        }
        return firstItem;
    }

    /**
     * Returns the first string of length targetLength, or the first of all when targetLength is -1.
     */
    public static String findStringByLength(ArrayList<String> strings, int targetLength) {
        if (isNullOrEmptyCollection(strings)) {
            return null;
        }
        for (String item : strings) {
            if (item.length() == targetLength || targetLength == -1) {
                return item;
            }
        }
        return null;
    }

    public static double percentDiscount(double price, double discountedPrice) {
        if (price <= discountedPrice || price <= 0.0d) {
            return 0.0d;
        }
        // Discount percent of discountedPrice against the original price, rounded to a whole number. Example:
        // price 500, discountedPrice 400 gives 20. A price at or above the original, or a non-positive original,
        // gives 0.
        return Math.round(((price - discountedPrice) * 100.0d) / price);
    }

    /**
     * On parse failure the passed default is kept, since defaultValue is reassigned only on success.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            defaultValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            DebugLogger2.reportThrowable(e);
        }
        return defaultValue;
    }

    /**
     * True only when the url's "type" query parameter equals "QUIZ", ignoring case; an empty url
     * or a missing parameter gives false.
     */
    public static boolean isQuizUrl(String url) {
        if (StringUtils4.isEmpty(url)) {
            return false;
        }
        String type = Uri.parse(url).getQueryParameter("type");
        return !StringUtils4.isEmpty(type) && "QUIZ".equalsIgnoreCase(type);
    }

    /**
     * Collects the intent's data uri first, then each clip-data uri, skipping nulls. A null intent
     * gives an empty list.
     */
    public static List<Uri> getIntentUris(Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (intent == null) {
            return uris;
        }
        Uri data = intent.getData();
        if (data != null) {
            uris.add(data);
        }
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                // A clip item is skipped when it is the very same Uri object as the data uri; the
                // check compares references, not uri text.
                if (!(uri == null || uri == data)) {
                    uris.add(uri);
                }
            }
        }
        return uris;
    }

    /**
     * Two nulls are equal, one null is not; otherwise equals must hold in both directions, so an
     * equals method that is not symmetric gives false.
     */
    public static <T> boolean objectsEqual(T first, T second) {
        if (first == null) {
            return second == null;
        }
        // Checking both directions guards against an equals implemented on only one of the two
        // classes.
        if (second != null && first.equals(second) && second.equals(first)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only the exact text "+91", with the plus sign.
     */
    public static boolean isIndianCode(String countryCode) {
        return countryCode.equals("+91");
    }

    /**
     * Only a result of 0 from isGooglePlayServicesAvailable counts as available; any other result,
     * or any exception, gives false.
     */
    public static boolean isGooglePlayAvailable() {
        boolean isAvailable;
        try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppController.getInstance()) == 0) {
                isAvailable = true;
            } else {
                isAvailable = false;
            }
            return isAvailable;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * True only for text Integer.parseInt accepts: "+5" and "-5" pass, while " 5", "5.0",
     * "2147483648" and null all give false through the caught exception.
     */
    public static boolean isInteger(String value) {
        boolean isInteger;
        try {
            Integer.parseInt(value);
            isInteger = true;
        } catch (NumberFormatException unused) {
            isInteger = false;
        }
        return isInteger;
    }

    /**
     * Example: "a,,b" with "," gives ["a","b"], since the empty piece is dropped.
     */
    public static JSONArray splitToJsonArray(String text, String regex) {
        JSONArray result = new JSONArray();
        // regex is a regular expression, not a literal; empty pieces are left out.
        String[] pieces = text.split(regex);
        for (String piece : pieces) {
            if (!StringUtils4.isEmpty(piece)) {
                result.put(piece);
            }
        }
        return result;
    }

    /**
     * Starts WebviewActivity with the url, title and flags as extras under the keys it reads; the
     * headers map travels as a Serializable extra.
     */
    public static void openWebview(Context context, String url, boolean deepLinkHandled, HashMap<String, String> headers, String toolbarTitle, boolean inAppLaunch) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("toolbar_title", toolbarTitle);
        intent.putExtra("deep_link_handled", deepLinkHandled);
        intent.putExtra("in_app_launch", inAppLaunch);
        intent.putExtra("additional_http_headers", headers);
        context.startActivity(intent);
    }

    public static int[] splitEvenly(int count, int total) {
        // Allocated before the check, so a negative count throws NegativeArraySizeException.
        int[] parts = new int[count];
        if (total <= 0 || count <= 0) {
            return parts;
        }
        // Same split as splitIntoList but as an array. Example: count 4, total 10 gives {3, 3, 2, 2}.
        // With total or count not positive the array stays all zero, of length count.
        int share = total / count;
        int remainder = total % count;
        for (int slot = 0; slot < count; slot++) {
            parts[slot] = share + (slot < remainder ? 1 : 0);
        }
        return parts;
    }

    /**
     * False for a null or empty collection and for any index outside 0 to size - 1.
     */
    public static <T> boolean isValidIndex(Collection<T> collection, int index) {
        return !isNullOrEmptyCollection(collection) && index >= 0 && index < collection.size();
    }

    /**
     * An empty text sets the view to GONE, so it takes no layout space; a null view is ignored.
     */
    public static void setTextOrHide(OyoTextView oyoTextView, String text) {
        if (oyoTextView != null) {
            if (StringUtils4.isEmpty(text)) {
                oyoTextView.setVisibility(View.GONE);
                return;
            }
            oyoTextView.setVisibility(View.VISIBLE);
            oyoTextView.setText(text);
        }
    }

    /**
     * Sums the buckets from distributeWithMax. With min below max this is count * min plus what
     * was handed out, which stops at count * max: count 3, min 2, max 4 gives 10 for total 10 and
     * 12 for total 20.
     */
    public static int distributeValues(int count, int total, int min, int max) {
        int[] buckets = distributeWithMax(count, total, min, max);
        int sum = 0;
        for (int value : buckets) {
            sum += value;
        }
        return sum;
    }

    /**
     * Fills {@code count} buckets with {@code min}, then hands out the rest of {@code total}
     * one by one round-robin until it runs out or as many buckets as exist have reached {@code max}.
     */
    public static int[] distributeWithMax(int count, int total, int min, int max) {
        int[] buckets = new int[count];
        Arrays.fill(buckets, min);
        // Example: count 3, total 10, min 2, max 4 starts at [2,2,2] with 4 left and ends at
        // [4,3,3]. A total below count * min leaves remaining negative, so nothing is added and
        // the buckets sum to more than total.
        int remaining = total - count * min;
        if (min != max) {
            int fullBuckets = 0;
            int index = 0;
            // Buckets start equal and get one each per round, so they reach max in the same round
            // and the loop ends with all at max; any remaining amount is left out. With min equal
            // to max nothing is added, and a count of 0 never enters the loop.
            while (fullBuckets < count && remaining > 0) {
                buckets[index]++;
                remaining--;
                if (buckets[index] == max) {
                    fullBuckets++;
                }
                index++;
                index %= count;
            }
        }
        return buckets;
    }

    public static <T> boolean isValidArrayIndex(T[] array, int index) {
        return array != null && index >= 0 && array.length > index;
    }

    /**
     * Like openWebview but with an is_weblink flag and without a title or in-app launch extra.
     */
    public static void openWebviewLink(Context context, String url, boolean deepLinkHandled, HashMap<String, String> headers, boolean isWebLink) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_weblink", isWebLink);
        intent.putExtra("deep_link_handled", deepLinkHandled);
        intent.putExtra("additional_http_headers", headers);
        context.startActivity(intent);
    }

    /**
     * Shows the thank-you popup only when shouldShowPopup holds, and returns whether it did. The
     * popup has one action with the given title and a null url, and its screen name is "home".
     */
    public static boolean showGenericPopup(String actionTitle, BaseActivity baseActivity) {
        if (!shouldShowPopup()) {
            return false;
        }
        GenericPopup genericPopup = new GenericPopup();
        genericPopup.metaData = new GenericPopupMetaData();
        genericPopup.metaData.actions = new ArrayList<>();
        GenericPopupAction genericPopupAction = new GenericPopupAction();
        genericPopupAction.title = actionTitle;
        genericPopupAction.url = null;
        genericPopup.metaData.actions.add(genericPopupAction);
        genericPopup.metaData.screenName = "home";
        baseActivity.showThankYouPopup(genericPopup);
        return true;
    }

    /**
     * True only when getCountryCode matches India and the session is not in corporate mode.
     */
    public static boolean isIndiaCountryAllowed(Context context) {
        if (!isIndiaCountry(context) || UserSession.getInstance().isCorporateMode()) {
            return false;
        }
        return true;
    }

    /**
     * Copies each bundle entry into a JSONObject under the same key; a null bundle gives null.
     */
    public static JSONObject bundleToJson(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                // An entry JSONObject refuses, such as a non-finite number, is skipped silently
                // instead of ending the copy.
                json.put(key, bundle.get(key));
            } catch (Exception unused) {
            }
        }
        return json;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void showKeyboardForView(View view) {
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * API 16 renamed the removal method; the older name covers earlier versions. A null view is
     * ignored.
     */
    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 16) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * The English locale fixes locale-based rules such as the first day of the week; the time zone
     * is still the device default.
     */
    public static Calendar getEnglishCalendar() {
        return Calendar.getInstance(Locale.ENGLISH);
    }

    public static <T> boolean isNullOrEmptyCollection(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Compared ignoring case, because getCountryCode can return either case depending on its
     * source.
     */
    public static boolean isIndiaCountry(Context context) {
        return getCountryCode(context).equalsIgnoreCase(ResourceUtils.getString(com.lormevan.consumer.R.string.india_country_code));
    }

    /**
     * Prefers the country from AbConfigManager, then the network country from TelephonyManager,
     * then the country of the configured locale, taking the first non-empty one.
     */
    public static String getCountryCode(Context context) {
        String userPreferredCountryCode = AbConfigManager.getInstance().getUserPreferredCountryCode();
        if (StringUtils4.isEmpty(userPreferredCountryCode)) {
            // TelephonyManager reports the network country as a lowercase ISO code, and it is
            // empty without a mobile network.
            userPreferredCountryCode = ((TelephonyManager) context.getSystemService("phone")).getNetworkCountryIso();
            if (StringUtils4.isEmpty(userPreferredCountryCode)) {
                userPreferredCountryCode = context.getResources().getConfiguration().locale.getCountry();
            }
        }
        return userPreferredCountryCode;
    }

    /**
     * Returns the first path segment in lowercase, using the default locale, paired with the query
     * parameters. Example: a path of /Hotel/123 gives "hotel". An empty link or one without path
     * segments gives "" with a null map.
     */
    public static android.util.Pair<String, Map<String, String>> parseDeepLink(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return new android.util.Pair<>("", null);
        }
        Uri uri = Uri.parse(deepLink);
        List<String> pathSegments = uri.getPathSegments();
        if (isNullOrEmptyCollection(pathSegments)) {
            return new android.util.Pair<>("", null);
        }
        String firstSegment = pathSegments.get(0).toLowerCase(Locale.getDefault());
        // The query is parsed from the full uri text by UrlQuerySanitizer, so values come from
        // that parser's rules rather than from Uri.
        List<UrlQuerySanitizer.ParameterValuePair> parameterList = new UrlQuerySanitizer(uri.toString()).getParameterList();
        Map<String, String> queryParams = new HashMap<>();
        for (UrlQuerySanitizer.ParameterValuePair parameterValuePair : parameterList) {
            // A parameter that appears more than once keeps its last value, since each put
            // overwrites the one before.
            queryParams.put(parameterValuePair.mParameter, parameterValuePair.mValue);
        }
        return new android.util.Pair<>(firstSegment, queryParams);
    }

    /**
     * Returns how far view's top lies below the top of its nearest ancestor, or itself, with id
     * targetId, summing getTop along the way; view itself having the id gives 0. Example: view top
     * 10 inside a parent whose top is 40 inside the target gives 50. -1 when no such ancestor is
     * found below the root or the view is null.
     */
    public static int getViewTopOffsetById(View view, int targetId) {
        if (view == null) {
            return -1;
        }
        int offset = 0;
        for (View current = view; current != null; current = (View) current.getParent()) {
            if (current.getId() == targetId) {
                return offset;
            }
            // Stopping at the root's child keeps the walk from casting the root's parent, which is
            // not a View, and ends the search there with -1.
            if (current.getParent() == view.getRootView()) {
                return -1;
            }
            offset += current.getTop();
        }
        return -1;
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels; when the theme does not define it,
     * 56 dp converted by dpToPx is used.
     */
    public static int getActionBarHeight(Context context) {
        int defaultHeight = dpToPx(56.0f);
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return defaultHeight;
    }

    /**
     * Reads the value as a string and converts it; a missing bundle, a missing or empty string, or
     * a value stored as a non-string type gives 0. A present string must be a valid long.
     */
    public static long getLongFromBundle(String key, Bundle bundle) {
        if (bundle == null || StringUtils4.isEmpty(bundle.getString(key))) {
            return 0;
        }
        return Long.valueOf(bundle.getString(key)).longValue();
    }

    public static <T> T getListItemOrNull(int index, List<T> list) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public static <T, K> boolean isNullOrEmptyMap(Map<T, K> map) {
        return map == null || map.isEmpty();
    }

    public static void showKeyboard(Context context, EditText editText) {
        ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(editText, 1);
    }

    /**
     * Calls onSuccess whatever the outcome of the completed task.
     */
    public static void onReviewComplete(ResultListener4 resultListener4, Task<Void> task) {
        resultListener4.onSuccess();
    }

    public static int getGuestTypeIcon(String guestType, boolean colored) {
        if (StringUtils4.isEmpty(guestType)) {
            return 0;
        }
        // "couple" and "no_unmarried_couples" share an icon; colored selects the colored icon over the
        // bw one, and unknown types give 0.
        switch (guestType) {
            case "couple":
            case "no_unmarried_couples":
                return colored ? com.lormevan.consumer.R.drawable.ic_couple : com.lormevan.consumer.R.drawable.ic_couple_bw;
            case "family":
                return colored ? com.lormevan.consumer.R.drawable.ic_family : com.lormevan.consumer.R.drawable.ic_family_bw;
            case "business":
                return colored ? com.lormevan.consumer.R.drawable.ic_business : com.lormevan.consumer.R.drawable.ic_business_bw;
            case "solo":
                return colored ? com.lormevan.consumer.R.drawable.ic_solo : com.lormevan.consumer.R.drawable.ic_solo_bw;
            case "no_foreign_guests":
                return colored ? com.lormevan.consumer.R.drawable.ic_international_guest : com.lormevan.consumer.R.drawable.ic_international_guest_bw;
            case "no_local_ids":
                return colored ? com.lormevan.consumer.R.drawable.ic_couple_local_id : com.lormevan.consumer.R.drawable.ic_couple_local_id_bw;
            default:
                return 0;
        }
    }

    /**
     * Returns "none" without an active connection, "wifi" for a Wi-Fi connection, a generation
     * label from networkGeneration for a mobile connection, and the platform's type name
     * otherwise; null when there is no application context.
     */
    public static String getNetworkType() {
        Context context = AppController.getInstance();
        if (context == null) {
            return null;
        }
        boolean isNotWifi = true;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        String networkType = "none";
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return networkType;
        }
        int type = activeNetworkInfo.getType();
        // Type 0 takes the mobile branch; every other type passes through here, where only type 1
        // gives "wifi".
        if (type != 0) {
            if (type == 1) {
                isNotWifi = false;
            }
            networkType = isNotWifi ? activeNetworkInfo.getTypeName() : "wifi";
        } else {
            networkType = networkGeneration(activeNetworkInfo.getSubtype());
        }
        return networkType;
    }

    /** Maps a mobile network subtype to its generation label. */
    public static String networkGeneration(int networkSubtype) {
        switch (networkSubtype) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return "2G";
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return "3G";
            case 13:
                return "4G";
            default:
                return "mobile";
        }
    }

    /**
     * Counts how many chunks of size chunkSize cover total, the last one possibly partial.
     * Example: total 10, chunkSize 4 gives 3. Returns 0 when total is zero or negative.
     */
    public static int ceilDivide(int total, int chunkSize) {
        int chunks = 0;
        while (total > 0) {
            if (total > chunkSize) {
                chunks++;
                total -= chunkSize;
            } else {
                chunks++;
                total = 0;
            }
        }
        return chunks;
    }

    /**
     * Same count as ceilDivide. Example: total 8, chunkSize 4 gives 2, since a remainder equal to
     * chunkSize ends the loop.
     */
    public static int countChunks(int total, int chunkSize) {
        int chunks = 0;
        while (total > 0) {
            if (total > chunkSize) {
                total -= chunkSize;
            } else {
                total = 0;
            }
            chunks++;
        }
        return chunks;
    }

    /**
     * A null or empty list gives 0, unlike maxOfArray, which gives Integer.MIN_VALUE; otherwise
     * the smallest value is returned.
     */
    public static int minOfList(List<Integer> list) {
        if (isNullOrEmptyCollection(list)) {
            return 0;
        }
        int min = Integer.MAX_VALUE;
        for (Integer value : list) {
            int intValue = value.intValue();
            if (intValue < min) {
                min = intValue;
            }
        }
        return min;
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28. When display metrics
     * cannot be read the dp value itself is rounded and returned, as if the density were 1.
     */
    public static int dpToPx(float dp) {
        try {
            return Math.round(TypedValue.applyDimension(1, dp, ResourceUtils.getDisplayMetrics()));
        } catch (Exception unused) {
            return Math.round(dp);
        }
    }

    /**
     * Unlike dpToPx this truncates: 14.5 sp at a scaled density of 2 is 29.0, giving 29, and 29.9
     * would also give 29.
     */
    public static int spToPx(float sp) {
        float px;
        try {
            px = TypedValue.applyDimension(2, sp, ResourceUtils.getDisplayMetrics());
        } catch (Exception e) {
            // The fallback reads the system-wide display metrics instead of those from
            // ResourceUtils.
            return (int) TypedValue.applyDimension(2, sp, Resources.getSystem().getDisplayMetrics());
        }
        return (int) px;
    }

    public static int toPx(float value, boolean isRaw) {
        if (isRaw) {
            return (int) value;
        }
        return dpToPx(value);
    }

    public static <T> boolean isNullOrEmptyArray(T[] array) {
        return array == null || array.length == 0;
    }

    public static void showToastRes(int stringId) {
        showToast(ResourceUtils.getString(stringId));
    }

    public static void showToast(String message) {
        // Passing false moves the toast toward the top in showToastWithGravity.
        showToastWithGravity(message, false);
    }

    /**
     * Shares currentToast with showLongToast, so a short toast also cancels a long one still
     * showing, and the reverse.
     */
    public static void showToastWithGravity(String message, boolean useDefaultPosition) {
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        currentToast = Toast.makeText(AppController.getInstance(), message, 0);
        if (!useDefaultPosition) {
            // Toasts are moved 64 dp from the top unless useDefaultPosition asks for the default position.
            currentToast.setGravity(48, 0, dpToPx(64.0f));
        }
        currentToast.show();
    }

    /**
     * Second step of the review flow: on a successful request the review screen is launched for
     * activity, and onReviewComplete reports success once it closes; a failed request goes to
     * onError with its exception.
     */
    public static void handleReviewTask(ReviewManager reviewManager, Activity activity, ResultListener4 resultListener4, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(completedTask -> onReviewComplete(resultListener4, completedTask));
            return;
        }
        resultListener4.onError(task.getException());
    }

    /**
     * Entry point of the in-app review flow; both steps run asynchronously, and resultListener4
     * receives onSuccess or onError from the listeners.
     */
    public static void requestInAppReview(Activity activity, ResultListener4 resultListener4) {
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> handleReviewTask(reviewManager, activity, resultListener4, task));
    }

    /** Largest power-of-two sample size that keeps both decoded dimensions at least the requested size. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int inSampleSize = 1;
        if (outHeight > reqHeight || outWidth > reqWidth) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            // Doubles while half the size, divided by the current factor, still meets both
            // requested dimensions. Example: 4000x3000 with a request of 1000x750 goes 1, 2, 4 and
            // stops, since 2000/8 is below 1000, so 4 is used and decodes to 1000x750.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The uri is opened twice, so its content has to be readable twice. The result can be up to
     * just under twice the requested size on each side, and is null when the pixels cannot be
     * decoded.
     */
    public static Bitmap decodeSampledBitmap(ContentResolver contentResolver, Uri uri, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream openInputStream = contentResolver.openInputStream(uri);
        try {
            BitmapFactory.decodeStream(openInputStream, null, options);
        } finally {
            openInputStream.close();
        }
        // The first pass filled only outWidth and outHeight, which calculateInSampleSize needs
        // before any pixels are loaded.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // A fresh stream is needed because the first one was consumed and closed.
        InputStream openInputStream2 = contentResolver.openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(openInputStream2, null, options);
        } finally {
            openInputStream2.close();
        }
    }

    public static <T> int sizeOf(Collection<T> collection) {
        if (collection != null) {
            return collection.size();
        }
        return 0;
    }

    /**
     * Returns the given array when an equal element is already present; otherwise a copy one
     * element longer with t at the end, leaving the input unchanged. Each element's equals is
     * called with t, so the array must not hold null.
     */
    public static <T> T[] appendIfAbsent(T[] tArr, T t) {
        int length = tArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                T[] copyOf = Arrays.copyOf(tArr, tArr.length + 1);
                copyOf[copyOf.length - 1] = t;
                return copyOf;
            } else if (tArr[i].equals(t)) {
                return tArr;
            } else {
                i++;
            }
        }
    }

    public static void openAppInPlayStore(Context context) {
        openPlayStore(context, context.getPackageName());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Unlike dpOrFloat, the fallback is also converted from dp.
     */
    public static int dpFirstPositive(float dpValue, float fallback) {
        float chosenValue;
        if (dpValue > 0.0f) {
            chosenValue = dpValue;
        } else {
            chosenValue = fallback;
        }
        return dpToPx(chosenValue);
    }

    /**
     * Tries the store's market scheme first; when no app can handle it, the store's web page is
     * opened instead. A null context does nothing.
     */
    public static void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=" + packageName));
        if (context != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                // The fallback opens the same package id as an https page, which a browser can
                // handle.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }

    /**
     * Values from 0 to 9 gain a leading zero: 5 gives "05" and 12 gives "12".
     */
    public static String padTwoDigits(int value) {
        return (value > 9 ? "" : "0") + value;
    }

    /**
     * Lowers the HSV value component to 90%, keeping hue and saturation.
     */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        // Color.HSVToColor with no alpha argument returns a fully opaque color, so any
        // transparency of the input is lost.
        return Color.HSVToColor(hsv);
    }

    /**
     * A null or empty map gives null rather than an empty bundle; each entry is stored as a string
     * under its key.
     */
    public static Bundle mapToBundle(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /**
     * All spaces are removed, including those inside items, before splitting on commas: "a b, c"
     * gives {"ab", "c"}. Duplicates collapse into one entry, and empty input gives an empty set.
     */
    public static Set<String> toStringSet(String commaSeparated) {
        Set<String> set = new HashSet<>();
        if (!StringUtils4.isEmpty(commaSeparated)) {
            // Middle empty pieces survive split, so "a,,b" also adds "".
            String[] split = commaSeparated.replace(" ", "").split(",");
            set = new HashSet<>(Arrays.asList(split));
        }
        return set;
    }

    /**
     * Truncates toward zero: 1 of 3 gives 33. A total of 0 gives 0.
     */
    public static int percentOfInt(int part, int total) {
        if (total == 0) {
            return 0;
        }
        return (int) (((float) part) / ((float) total) * 100.0f);
    }

    /**
     * The values are converted to float first, so very large longs lose precision before the
     * division.
     */
    public static int percentOfLong(long part, long total) {
        if (total == 0) {
            return 0;
        }
        return (int) (((float) part) / ((float) total) * 100.0f);
    }

    // Names the callers use for the methods above.
    public static <T> boolean isEmptyCollection(Collection<T> collection) { return isNullOrEmptyCollection(collection); }
    public static <T> boolean isEmpty(Collection<T> collection) { return isNullOrEmptyCollection(collection); }
    public static <T> boolean isNullOrEmpty(Collection<T> collection) { return isNullOrEmptyCollection(collection); }

    /** Splits an action url into its part before '?' and its query parameters (first value of each). */
    public static Pair3<String, Map<String, String>> getPathQuery(String url) {
        if (url == null) {
            return new Pair3<>(null, null);
        }
        // Everything before the first '?' is the first part of the pair, scheme and host included;
        // without a '?' the whole url is returned there.
        int queryStart = url.indexOf('?');
        Uri uri = Uri.parse(url);
        Map<String, String> query = new HashMap<>();
        // Opaque urls, which have no query in Uri's sense, give an empty map; a null url gives
        // null for both parts.
        for (String name : uri.isHierarchical() ? uri.getQueryParameterNames() : Collections.<String>emptySet()) {
            query.put(name, uri.getQueryParameter(name));
        }
        return new Pair3<>(queryStart < 0 ? url : url.substring(0, queryStart), query);
    }
    public static void setBackgroundCompat(View view, Drawable drawable) { setViewBackground(view, drawable); }
    public static void setBackground(View view, Drawable drawable) { setViewBackground(view, drawable); }
    public static String getCountyIso(boolean useFallback) { return getSelectedCountryCode(useFallback); }
    public static String getCountryIso(boolean useFallback) { return getSelectedCountryCode(useFallback); }
    public static String getCountryIsoCode(boolean useFallback) { return getSelectedCountryCode(useFallback); }
    public static String getCountryIsoKey(boolean useFallback) { return getSelectedCountryCode(useFallback); }
    public static String getDefaultCountryCode(boolean useFallback) { return getSelectedCountryCode(useFallback); }
    public static boolean isNumeric(String value) { return isInteger(value); }
    public static int adjustAlpha(int color, float factor) { return applyAlpha(color, factor); }
    public static String formatBalance(double amount, String currency) { return formatPrice(amount, currency); }
    public static List<Uri> getUriListFromMediaPickResult(Intent intent) { return getIntentUris(intent); }
    public static void hideSystemUi(View view) { setImmersiveFlags(view); }
    public static void openWebView(Context context, String url, boolean deepLinkHandled, HashMap<String, String> headers, boolean isWebLink) {
        openWebviewLink(context, url, deepLinkHandled, headers, isWebLink);
    }
    public static double discountPercent(double price, double discountedPrice) { return percentDiscount(price, discountedPrice); }
    public static boolean isNetworkAvailable() { return isNetworkConnected(); }
    public static int parseColor(String color, int defaultColor) { return parseColorOrDefault(color, defaultColor); }
    public static int parseColorOr(String color, int defaultColor) { return parseColorOrDefault(color, defaultColor); }
    public static int parseColorSafe(String color) { return parseColorOrNegative(color); }
    public static double[] getLastLocation() { return getLastLocationCoordinates(); }
    public static int dpOrPx(float value, boolean isRaw) { return toPx(value, isRaw); }
    public static void showShortToast(String message) { showToast(message); }
    public static void showToast(int stringId) { showToastRes(stringId); }
    public static <T> boolean hasIndex(Collection<T> collection, int index) { return isValidIndex(collection, index); }
    public static void setStateListAnimator(View view, int animatorId) { loadStateAnimator(view, animatorId); }
    public static String getAppVersion() { return getAppVersionName(); }
    public static void hideKeyboardFromToken(IBinder binder, Context context) { hideKeyboard(binder, context); }

    /**
     * Clears every system UI visibility flag, undoing setFullscreenLayout and setImmersiveFlags;
     * unlike them it has no version check.
     */
    public static void showSystemUi(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Unlike roundKilometers, the result is not rounded: 1234.5 m gives 1.2345.
     */
    public static double toKilometers(double meters) {
        return meters / 1000.0d;
    }
}
