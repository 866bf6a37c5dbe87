/*
 * Declares one no-argument callback, onDataRefresh, for implementers to handle.
 */
package unnamed;

public interface DataRefreshListener {
    void onDataRefresh();
}
