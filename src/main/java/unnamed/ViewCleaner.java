/*
 * Declares two no-argument callbacks, removeAllViews and reset, for implementers.
 */
package unnamed;

public interface ViewCleaner {
    void removeAllViews();
    void reset();
}
