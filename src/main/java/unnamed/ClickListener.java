/*
 * Project-local name for View.OnClickListener; it adds no methods of its own.
 */
package unnamed;

import android.view.View;

public interface ClickListener extends View.OnClickListener {
}
