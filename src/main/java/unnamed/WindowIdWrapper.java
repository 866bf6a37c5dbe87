/*
 * Wraps a view's WindowId so that two wrappers compare equal when they refer to the same window.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowIdWrapper implements WindowIdCompat {
    public final WindowId windowId;

    public WindowIdWrapper(View view) {
        // Needs an attached view: getWindowId returns null otherwise, and equals and hashCode both
        // dereference this field.
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof WindowIdWrapper) && ((WindowIdWrapper) obj).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
