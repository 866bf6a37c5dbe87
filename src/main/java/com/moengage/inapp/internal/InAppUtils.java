/*
 * Static helpers for sizing and placing in-app views. They read screen and status bar sizes from
 * resources, measure a view's unconstrained size, check at runtime for the Glide classes that GIF
 * rendering uses, and log the state the evaluator relies on.
 */
package com.moengage.inapp.internal;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.inapp.internal.model.InAppGlobalState;
import com.moengage.inapp.internal.model.ViewDimension;

import java.util.ArrayList;
import java.util.List;

public class InAppUtils {

    private static final String TAG = "InApp_5.2.3_InAppUtils";
    private static final String[] USED_GLIDE_CLASSES = new String[]{
            "com.bumptech.glide.load.resource.gif.GifDrawable",
            "com.bumptech.glide.Glide"
    };


    private InAppUtils() {
    }

    public static ViewDimension getScreenDimension(Context context) {
        // Reads the resources' display metrics, so the result is the full width and height in
        // pixels for the current configuration.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return new ViewDimension(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public static ViewDimension getUnspecifiedViewDimension(View view) {
        // Measuring with UNSPECIFIED lets the view report the size it wants without parent limits.
        // This overwrites the view's measured size as a side effect.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return new ViewDimension(view.getMeasuredWidth(), view.getMeasuredHeight());
    }


    public static boolean hasGifSupport() {
        try {
            // Classes are looked up without being initialized. Any failure to load either one,
            // including linkage errors, makes the result false.
            ClassLoader classLoader = InAppUtils.class.getClassLoader();
            for (String className : USED_GLIDE_CLASSES) {
                if (Class.forName(className, false, classLoader) == null) {
                    return false;
                }
            }
        } catch (Exception | NoClassDefFoundError e) {
            Logger.v(TAG + " hasGifSupport() Glide library not found");
            return false;
        } catch (Throwable e) {
            Logger.v(TAG + " hasGifSupport() Glide library not found");
            return false;
        }

        return true;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status bar dimension. An identifier of 0 means it was not
        // found, and the height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static final ArrayList<String> OEMS_DONT_EXCLUDE_STATUS_BAR = new ArrayList<>();

    static {
        // put different oems here
        OEMS_DONT_EXCLUDE_STATUS_BAR.add("HMD Global");
        OEMS_DONT_EXCLUDE_STATUS_BAR.add("OnePlus");
    }

    public static boolean isInAppExceedingScreen(ViewDimension screenDimension, ViewDimension inAppDimension) {
        // Returns true only when the in-app height is strictly below the screen height; width is
        // not compared.
        return inAppDimension.height < screenDimension.height;
    }

    public static void logCurrentInAppState(Context context) {

        Logger.v(TAG + " logCurrentInAppState() : Current Activity Name: " +
                InAppController.getInstance().getCurrentActivityName());
        List<String> contextList = MoEHelper.getInstance(context).getAppContext();
        if (contextList != null) {
            Logger.v(TAG + " logCurrentInAppState() : Current context: " + contextList);
        } else {
            Logger.v(TAG + " logCurrentInAppState() : No context set.");
        }

        // Global times are formatted as seconds, the units the evaluator compares them in.
        InAppGlobalState globalState = Injection.INSTANCE.getRepository(context, SdkConfig.getConfig()).getGlobalState();
        Logger.v(TAG + " logCurrentInAppState() : Global Delay: " + globalState.globalDelay +
                "\n Last campaign shown at: " + MoEUtils.isoStringFromSeconds(globalState.lastShowTime) + "\n Current time: "
                + MoEUtils.isoStringFromSeconds(globalState.currentDeviceTime));

    }
}
