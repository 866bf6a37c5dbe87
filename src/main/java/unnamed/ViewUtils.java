package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Visibility and layout helpers for views.
 */
public class ViewUtils {

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void show(View view) {
        setVisible(view, true);
    }

    public static void hide(View view) {
        setVisible(view, false);
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Gives the view margin layout params: height in px, width in px (MATCH_PARENT when defaulted),
     * margins in dp (defaulted ones come as 0). Bit i of defaultMask set means argument i takes its
     * default, as Kotlin's default-argument calls pass it.
     */
    public static void updateLayoutParams(View view, int height, int width, int marginStart, int marginTop,
                                          int marginEnd, int marginBottom, int defaultMask, Object unused) {
        if ((defaultMask & 2) != 0) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if ((defaultMask & 1) != 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
        params.setMarginStart(dpToPx(marginStart));
        params.topMargin = dpToPx(marginTop);
        params.setMarginEnd(dpToPx(marginEnd));
        params.bottomMargin = dpToPx(marginBottom);
        view.setLayoutParams(params);
    }

    private static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ResourceUtils.getDisplayMetrics()));
    }
}
