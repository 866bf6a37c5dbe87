/*
 * Static helpers for unit conversion, screen and status-bar metrics, keyboard and toast handling,
 * collection guards, package and network queries, and fixed policy links. Many read the
 * application context from AppContext.instance, so they assume it is set up before use. The only
 * mutable shared state is a static toast that showToastAt replaces on each call, so messages do
 * not pile up behind one another.
 */
package com.symerel.consumer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.symerel.android.core.AppContext;

import com.lormevan.hotel.bizlibrary.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import unnamed.ResourceUtils;

public class Utils {
    /**
     * Fixed locale for formatting that must not vary with the device language.
     */
    public static final Locale usLocale = Locale.US;

    /**
     * Linear interpolation with the offset rounded to a whole number: a=10, b=20, f=0.25 gives 10
     * + round(2.5) = 13.
     */
    public static float lerp(float a, float b, float f) {
        return a + Math.round(f * (b - a));
    }

    /**
     * Last toast shown by showToastAt, kept so the next call can cancel it first.
     */
    private static Toast toast;


    /**
     * Returns 0 if the package lookup throws; errors are logged only in debug builds.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            PackageManager pm = AppContext.instance.getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(AppContext.instance.getContext().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            if (AppContext.instance.isDebug()) {
                Log.e("applog", "error ", e);
            }
        }
        return versionCode;
    }

    public static int dpToPx(float dp) {
        int px;
        try {
            // Scales by screen density, e.g. 16 dp at density 2.0 gives 32. If display metrics
            // cannot be read, dp is returned rounded but unscaled.
            px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ResourceUtils.getDisplayMetrics()));
        } catch (Exception e) {
            px = Math.round(dp);
        }
        return px;
    }


    /**
     * When px is true the value is treated as pixels and truncated toward zero (2.9 becomes 2);
     * otherwise it is converted from dp with rounding.
     */
    public static int dpToPxOptional(float dpOrPx, boolean px) {
        if (px) {
            return (int) dpOrPx;
        } else {
            return dpToPx(dpOrPx);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Unlike SystemUICompat.getStatusBarHeight, this is not cached and has no visible-frame
     * fallback; it returns 0 when the platform dimen is missing.
     */
    public static int getStatusBarHeight(Resources res) {
        int statusBarHeight = 0;
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 将 whole 分成 divide 份，余数依次加到前面的份中，
     * 例如 20 分 3 份为 7、7、6
     *
     * @param divide 分配的除数
     * @param whole  被除数
     * @return 每份的大小，参数不大于 0 时为空列表
     */
    public static ArrayList<Integer> splitEvenly(int divide, int whole) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        if (whole <= 0
            || divide <= 0) {
            return result;
        }
        // Example: 10 into 4 gives mutiple 2 and extra 2, so indices 0 and 1 get 3 and the rest
        // get 2: 3, 3, 2, 2. When divide exceeds whole, e.g. 2 into 5, the list is 1, 1, 0, 0, 0.
        int mutiple = whole / divide;
        int extra = whole % divide;
        for (int i = 0; i < divide; i++) {
            int value = i < extra ? mutiple + 1 : mutiple;
            result.add(i, value);
        }
        return result;
    }

    /**
     * With a focused view, hides the keyboard through that view's window token. With no focus, it
     * sets the window's soft-input mode to always hidden instead. A null activity does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        if (
            activity != null
                && activity.getCurrentFocus() != null) {
            try {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        } else if (
            activity != null
            ) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public static void hideKeyboardForView(View view) {
        if (view == null) {
            return;
        }
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Adds the status-bar height on top of the existing top padding, only on API 21 or later. Each
     * call adds it again, so two calls on one layout give twice the inset.
     */
    public static void addStatusBarPadding(Context context, ViewGroup layout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && layout != null
            ) {
            int paddingLeft = layout.getPaddingLeft();
            int paddingTop = layout.getPaddingTop();
            int paddingRight = layout.getPaddingRight();
            int paddingBottom = layout.getPaddingBottom();
            layout.setPadding(paddingLeft, paddingTop + SystemUICompat.getStatusBarHeight(context), paddingRight, paddingBottom);
        }
    }

    /**
     * view must be non-null; the keyboard is requested for it with no flags.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        // Below API 16 only the older setter exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (v == null) {
            return;
        }
        // The listener-removal method was renamed at API 16; both branches remove the same
        // listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }

    }


    /**
     * Returns "0" if the lookup throws. versionName itself can still be null if the package
     * declares none.
     */
    public static String getVersionName() {
        String versionName = "0";
        try {
            PackageManager pm = AppContext.instance.getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(AppContext.instance.getContext().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            if (AppContext.instance.isDebug()) {
                Log.e("applog", "error ", e);
            }
        }
        return versionName;
    }

    public static void setStrikeThrough(TextView textView) {
        if (textView == null) {
            return;
        }
        // Replaces every paint flag with exactly strike-through and anti-alias, so any other flags
        // set earlier on this paint are dropped.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static <T> boolean isNullOrEmpty(Collection<T> data) {
        return data == null || data.isEmpty();
    }

    /** Whether position indexes an element of data. */
    public static boolean isValidPosition(List<?> data, int position) {
        return data != null && position >= 0 && position < data.size();
    }

    /**
     * A null collection counts as larger, so null always gives true.
     */
    public static <T> boolean isLargerThan(Collection<T> data, int count) {
        return data == null || data.size() > count;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Safe parse string to int
     *
     * @param s string
     * @return parse result value or 0 if exception
     */
    public static int parseIntSafe(String s) {
        // Returns 0 for null, empty, non-numeric or out-of-range input, e.g. "abc" or
        // "3000000000"; Integer.parseInt throws NumberFormatException for null too.
        int value = 0;
        try {
            value = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            if (AppContext.instance.isDebug()) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static void showToast(String text) {
        showToastAt(text, false);
    }

    public static void showToastAt(String text, boolean center) {
        // Cancelling the previous toast makes the new message replace it at once instead of
        // waiting in the queue.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppContext.instance.getContext(), text, Toast.LENGTH_SHORT);
        if (!center) {
            // Unless center is true, the toast sits at the top, 64 dp down; with center true its
            // gravity is left at the toast default.
            toast.setGravity(Gravity.TOP, 0, Utils.dpToPx(64));
        }
        toast.show();
    }

    public static void showViewToast(boolean center, View layout) {
        // A separate local toast that is never stored, so it neither cancels nor is cancelled by
        // showToastAt toasts.
        Toast toast = new Toast(AppContext.instance.getContext());
        toast.setView(layout);
        if (!center) {
            toast.setGravity(Gravity.TOP, 0, Utils.dpToPx(64));
        }
        toast.show();
    }

    public static float getDialogDimAmount(Context context) {
        TypedValue typedValue = new TypedValue();
        // Reads the raw value of the dim-amount resource and interprets it as a float through
        // TypedValue.getFloat.
        context.getResources().getValue(R.integer.dialog_dim_amount, typedValue, true);
        float floatValue = typedValue.getFloat();
        return floatValue;
    }

    public static Rect getViewRect(View view) {
        Rect rect = null;
        if (view == null) {
            // A null view yields a 1x1 rect at the origin rather than null, so callers can use the
            // result without a check.
            rect = new Rect(0, 0, 1, 1);
        } else {
            int[] position = new int[2];
            view.getLocationInWindow(position);
            // Coordinates are relative to the window, not the screen: a 100x40 view at (20, 300)
            // gives Rect(20, 300, 120, 340).
            rect = new Rect(position[0], position[1], position[0] + view.getWidth(), position[1] + view.getHeight());
        }
        return rect;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.instance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; a null active network means no
        // connection.
        return activeNetInfo != null
            && activeNetInfo.isConnectedOrConnecting();
    }

    public static boolean isWeChatInstalled(Context context) {
        boolean installed = false;
        if (context == null) {
            return installed;
        }
        // Scans every installed package and stops at the first match of the fixed package name; a
        // null context gives false.
        List<android.content.pm.PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packageName = pinfo.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + ", " + Build.MODEL;
    }

    public static Calendar getEnglishCalendar() {
        // Calendar whose locale-dependent rules, such as the first day of the week, follow English
        // whatever the device language.
        return Calendar.getInstance(Locale.ENGLISH);
    }

    public static String getPrivacyPolicyUrl() {
        return "https://www.lodging.example/china/privacy-policy.html";
    }

    public static String getTermsUrl() {
        return "https://www.lodging.example/china/terms.html";
    }

    public static String getGuestPolicyUrl() {
        return "https://www.lodging.example/china/guest-policy.html";
    }
}
