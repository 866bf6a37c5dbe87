package unnamed;

import java.util.List;

/**
 * Callback receiving the loaded hotel items.
 */
public interface HotelsListener {
    void onHotelsLoaded(List<HotelItem> list);
}
