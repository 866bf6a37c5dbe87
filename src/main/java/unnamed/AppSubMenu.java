/*
 * Joins Android's SubMenu interface with MenuWrapper2 into one type, adding no members.
 */
package unnamed;

import android.view.SubMenu;

public interface AppSubMenu
extends MenuWrapper2,
SubMenu {
}
