/*
 * Applies status-bar translucency, color and light-icon mode to an Activity's window through one
 * strategy object chosen once in the static initializer by API level. Each public static method
 * fetches the activity's window and forwards the call to that strategy. The strategies form an
 * inheritance chain: a no-op base, then API 19, 21 and 23. Each level overrides what it handles
 * natively and reaches vendor-specific light-bar code through super. getStatusBarHeight keeps its
 * measured height in a static field, which the API 19 overlay and Utils.addStatusBarPadding both
 * read.
 */
package com.symerel.consumer.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import androidx.annotation.ColorInt;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemUICompat {

    /**
     * Operations every strategy supports; callers always pass the activity's window.
     */
    private static interface ISystemBar {
        void setTranslucent(Window window);

        void setStatusBarColor(Window window, @ColorInt int statusBarColor);

        void setLightStatusBar(Window window, boolean isLightStatusBar);
    }

    /**
     * No-op defaults, used directly below API 19 so callers never need their own version checks.
     */
    private static abstract class BaseSystemBarImpl implements ISystemBar {

        @Override
        public void setTranslucent(Window window) {
        }

        @Override
        public void setStatusBarColor(Window window, @ColorInt int statusBarColor) {
        }

        @Override
        public void setLightStatusBar(Window window, boolean isLightStatusBar) {

        }
    }

    /**
     * API 19 strategy. There is no status-bar color API at this level, so color is emulated by a
     * tagged overlay view placed inside the decor view.
     */
    @TargetApi(19)
    private static class SystemBarKitkatImpl extends BaseSystemBarImpl {

        @Override
        public void setTranslucent(Window window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        @Override
        public void setStatusBarColor(Window window, @ColorInt int color) {
            // Translucent status lets content draw under the bar, which is what makes the overlay
            // visible in the bar area.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorViewParent = (ViewGroup) window.getDecorView();
            // The tag lets repeated calls find and recolor the same overlay instead of adding a
            // new view on each call.
            View view = decorViewParent.findViewWithTag("hjStatusBarView");
            if (view == null) {
                view = new View(window.getContext());
                view.setTag("hjStatusBarView");
                // The height comes from the shared cache; if it still resolves to 0, the overlay
                // is added with zero height.
                int statusBarHeight = SystemUICompat.getStatusBarHeight(window.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                // Pins the overlay to the top edge of the decor view.
                layoutParams.gravity = Gravity.TOP;
                view.setLayoutParams(layoutParams);
                decorViewParent.addView(view);
            }
            view.setBackgroundColor(color);
        }

        @Override
        public void setLightStatusBar(Window window, boolean isLightStatusBar) {
            // Vendor checks run first. Otherwise, at API 21 or higher the bar is painted light
            // gray and the flag is not read. Because setStatusBarColor is virtual, a subclass's
            // version runs here when this method is inherited.
            if (DeviceUtil.isMiui()) {
                setMiuiLightStatusBar(window, isLightStatusBar);
            } else if (DeviceUtil.isMeizu()) {
                setMeizuLightStatusBar(window, isLightStatusBar);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setStatusBarColor(window, Color.LTGRAY);
                }
            }
        }

        private void setMiuiLightStatusBar(Window window, boolean isLightStatusBar) {
            Class<? extends Window> clazz = window.getClass();
            try {
                // Reads the dark-mode bit from a vendor LayoutParams class by reflection.
                // setExtraFlags(value, mask) sets the bit when the flag is true and clears it with
                // value 0 otherwise. Any reflection failure is swallowed and the window is left
                // unchanged.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
                method.invoke(window, isLightStatusBar ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {
            }
        }

        private void setMeizuLightStatusBar(Window window, boolean isLightStatusBar) {
            WindowManager.LayoutParams params = window.getAttributes();
            try {
                // Both the bit constant and the flags field are looked up on the platform
                // LayoutParams, so this works only where those extra fields exist; otherwise the
                // exception is swallowed.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(params);
                if (isLightStatusBar) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(params, value);
                // The modified params are written back with setAttributes so the window applies
                // the changed field.
                window.setAttributes(params);
                darkFlag.setAccessible(false);
                meizuFlags.setAccessible(false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * API 21 strategy using the native status-bar color.
     */
    @TargetApi(21)
    private static class SystemBarLollipopImpl extends SystemBarKitkatImpl {

        @Override
        public void setTranslucent(Window window) {
            // Translucency is expressed as the fully transparent color 0, so it takes the same
            // path as any other color.
            setStatusBarColor(window, 0);
        }

        @Override
        public void setStatusBarColor(Window window, @ColorInt int color) {
            // 先移除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 添加颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 检测透明度
            if (Color.alpha(color) != 255) {
                // Any color with alpha below 255, such as 0 from setTranslucent, also lays content
                // out under the bar so it shows through.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.setStatusBarColor(color);
        }
    }

    /**
     * API 23 strategy that adds native light status-bar icons.
     */
    @TargetApi(23)
    private static class SystemBarMImpl extends SystemBarLollipopImpl {
        @Override
        public void setStatusBarColor(Window window, @ColorInt int statusBarColor) {
            super.setStatusBarColor(window, statusBarColor);
            // After coloring, removes any foreground drawable from the content view.
            View content = window.findViewById(android.R.id.content);
            if (content != null) {
                content.setForeground(null);
            }
        }

        @Override
        public void setLightStatusBar(Window window, boolean isLightStatusBar) {
            View decor = window.getDecorView();
            // Toggles only the light-status-bar bit, so other visibility flags, such as the layout
            // flags set by setStatusBarColor, are kept.
            int vis = decor.getSystemUiVisibility();
            if (isLightStatusBar) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(vis);
            // On devices where DeviceUtil.isMiui() is true, the inherited reflection path also
            // runs.
            if (DeviceUtil.isMiui()) {
                super.setLightStatusBar(window, isLightStatusBar);
            }
        }
    }

    /**
     * Cached status-bar height in pixels. 0 means not yet resolved, so the lookup is retried on
     * each call until a positive value is found.
     */
    private static int statusBarHeight;
    private static int unusedFlag;
    /**
     * True at API 19 or higher; set once in the static initializer.
     */
    public static boolean kitkatOrLater;

    private final static ISystemBar systemBarImpl;
    static {
        kitkatOrLater = Build.VERSION.SDK_INT >= 19;
        // Chosen once per process. The Lollipop strategy is skipped when
        // DeviceUtil.isStatusBarColorUnsupported() is true, and the API 19 overlay emulation is
        // used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            systemBarImpl = new SystemBarMImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !DeviceUtil.isStatusBarColorUnsupported()) {
            systemBarImpl = new SystemBarLollipopImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            systemBarImpl = new SystemBarKitkatImpl();
        } else {
            // An anonymous subclass is needed because the base class is abstract; every call on it
            // does nothing.
            systemBarImpl = new BaseSystemBarImpl() {
            };
        }
    }

    public static int getStatusBarHeight(Context context) {
        // The first lookup reads the platform dimen. If that is missing and the context is an
        // Activity, the top of the window's visible frame is used instead, e.g. 72 when that frame
        // starts 72 px down.
        if (statusBarHeight == 0) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
            // The visible-frame fallback yields a value only after the window is laid out; before
            // that it can still be 0, and 0 is not kept as a result.
            if (statusBarHeight <= 0 && context instanceof Activity) {
                Activity activity = (Activity) context;
                Rect rectangle = new Rect();
                Window window = activity.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
                if (rectangle.top > 0) {
                    statusBarHeight = rectangle.top;
                }
            }
        }
        return statusBarHeight;
    }

    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        systemBarImpl.setTranslucent(window);
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int statusBarColor) {
        Window window = activity.getWindow();
        systemBarImpl.setStatusBarColor(window, statusBarColor);
    }

    /**
     * 设置状态栏图标、文字及背景是否为亮色模式。
     *
     * @param isLightStatusBar 白色状态栏
     */
    public static void setLightStatusBar(Activity activity, boolean isLightStatusBar) {
        Window window = activity.getWindow();
        systemBarImpl.setLightStatusBar(window, isLightStatusBar);
    }

}
