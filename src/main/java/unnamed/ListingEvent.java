package unnamed;

/**
 * An event raised on the search results list, handed to the results tracker with the position it
 * happened at.
 */
public interface ListingEvent {
}
