package unnamed;

import android.view.View;

/** Readies a recycled view before it is bound again: it drops any pressed or selected state left from its last use. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void prepare(View view) {
        view.setPressed(false);
        view.setSelected(false);
    }
}
