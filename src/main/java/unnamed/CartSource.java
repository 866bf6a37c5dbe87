package unnamed;

/**
 * The search screen's receiver of dates and rooms picked in a calendar that other screens open.
 */
public interface CartSource {
}
