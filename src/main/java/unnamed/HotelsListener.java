package unnamed;

import java.util.List;

/**
 * Callback receiving the loaded items of a developer options list; null when the list is cleared.
 */
public interface HotelsListener {
    void onHotelsChanged(List<DevOptionsItemVM> list);
}
