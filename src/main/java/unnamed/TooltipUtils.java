package unnamed;

import android.os.Build;
import android.view.View;

public class TooltipUtils {
    public static void setTooltip(View view, CharSequence tooltipText) {
        // View.setTooltipText exists only from API 26; older versions use appcompat's TooltipCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(tooltipText);
        } else {
            androidx.appcompat.widget.TooltipCompat.setTooltipText(view, tooltipText);
        }
    }
}
