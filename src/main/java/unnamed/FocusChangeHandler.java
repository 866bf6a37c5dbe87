/*
 * Marker type for a View focus-change listener that adds no methods.
 */
package unnamed;

import android.view.View;

public interface FocusChangeHandler extends View.OnFocusChangeListener {
}
