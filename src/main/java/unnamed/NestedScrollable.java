package unnamed;

/**
 * An interface which describes an object that can handle nested scroll
 **/

public interface NestedScrollable {

    /**
     * Stops any nested scroll in progress.
     */
    void stopNestedScroll();

    boolean isNestedScrollingEnabled();

}
