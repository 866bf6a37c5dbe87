/*
 * One-method callback, onRefresh, for objects that react to a refresh.
 */
package unnamed;

public interface Refreshable2 {
    void onRefresh();
}
