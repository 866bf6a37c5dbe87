/*
 * Marker type that extends Menu without adding any methods.
 */
package unnamed;

import android.view.Menu;

public interface MenuWrapper2 extends Menu {
}
