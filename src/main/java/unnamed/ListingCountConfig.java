package unnamed;

/**
 * The number of hotels a search found, shown on the results list.
 */
public class ListingCountConfig {
    public int count;
}
