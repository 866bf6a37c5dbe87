package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Base of the app's dialogs: window animation, status bar colour and a full-width window with
 * side padding.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setWindowAnimation(int animationStyle) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(animationStyle);
        }
    }

    /** Colours the status bar; light asks for dark status bar icons. */
    public void setStatusBarColor(int color, boolean light) {
        Window window = getWindow();
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Centres a full-width window and keeps paddingDp on each side of it. */
    public void applyWindowParams(Context context, int paddingDp) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        int padding = Math.round(paddingDp * context.getResources().getDisplayMetrics().density);
        View decor = window.getDecorView();
        decor.setPadding(padding, decor.getPaddingTop(), padding, decor.getPaddingBottom());
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /** Places the window at the given gravity (Gravity.TOP, BOTTOM...). */
    public void setPosition(Context context, int gravity) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        window.setAttributes(params);
    }
}
