/*
 * Touch listener type with no members beyond View.OnTouchListener.
 */
package unnamed;

import android.view.View;

public interface ViewTouchListener extends View.OnTouchListener {
}
