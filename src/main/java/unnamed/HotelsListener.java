package unnamed;

import java.util.List;

/**
 * The developer options list a presenter fills: the items to show, or null while there are none.
 */
public interface HotelsListener {
    void onHotelsChanged(List<DevOptionsItemVM> items);
}
