package unnamed;

import android.view.View;

/** Sets a view's padding; all values are in pixels. */
public final class ViewPaddingUtils {
    private ViewPaddingUtils() {
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    public static void setPaddingPx(View view, int left, int top, int right, int bottom) {
        setPadding(view, left, top, right, bottom);
    }
}
