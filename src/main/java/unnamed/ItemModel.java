package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the bookings screen shows: the booking tabs, which of list, empty, error and loading
 * views are on, the corporate-mode switch and the header label.
 */
public class ItemModel {
    public final List<BookingListState> items = new ArrayList<>();
    /** The tabs and their pages are shown. */
    public boolean visible;
    /** The empty view is shown. */
    public boolean selected;
    /** The tabs failed to load: the error view is shown. */
    public boolean locked;
    /** The tabs are loading: the loading view is shown. */
    public boolean enabled;
    /** The corporate-mode switch is shown. */
    public boolean expanded;
    /** The corporate-mode switch is on. */
    public boolean checked;
    public String label;
}
