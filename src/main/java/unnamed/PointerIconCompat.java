/*
 * Wraps the system pointer icon for a type id. On API levels below 24, where PointerIcon is
 * absent, it wraps null, and getIcon returns the raw object for callers to cast.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconCompat {
    public Object icon;

    public PointerIconCompat(Object icon) {
        this.icon = icon;
    }

    public static PointerIconCompat create(Context context, int n) {
        Object icon2;
        if (Build.VERSION.SDK_INT >= 24) {
            icon2 = PointerIcon.getSystemIcon(context, n);
            return new PointerIconCompat(icon2);
        }
        icon2 = null;
        return new PointerIconCompat(icon2);
    }

    public Object getIcon() {
        return this.icon;
    }
}
