package unnamed;

/**
 * A listener of home hotel cards; the kinds of actions it handles are the sub-interfaces of
 * {@link HotelItemActions} it implements.
 */
public interface HotelItemActionListener {
}
