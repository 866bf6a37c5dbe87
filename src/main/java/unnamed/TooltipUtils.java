package unnamed;

import android.os.Build;
import android.view.View;

public class TooltipUtils {
    public static void setTooltip(View view, CharSequence tooltipText) {
        // View.setTooltipText exists only from API 26; older versions use m97.f.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(tooltipText);
        } else {
            m97.f(view, tooltipText);
        }
    }
}
