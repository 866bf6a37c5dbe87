package unnamed;

/**
 * Scrolls the filter list to a section.
 */
public interface FilterListScroller {
    void scrollListToPosition(int index);

    /** Scrolls there only if no scroll to a section is still pending. */
    void scrollListOnce(int index);
}
