package unnamed;

import com.lormevan.consumer.api.model.MenuItem;

import java.util.Comparator;

/**
 * Orders of food menu items.
 */
public final class MenuItemComparators {

    /** Dearest first, so that a category's free allowance goes to its dearest items. */
    public static final Comparator<MenuItem> ITEM_ORDER = (first, second) -> Double.compare(second.price, first.price);

    private MenuItemComparators() {
    }
}
