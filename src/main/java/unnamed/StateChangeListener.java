/*
 * Callback interface with one method that takes two boolean values.
 */
package unnamed;

public interface StateChangeListener {
    void onStateChanged(boolean first, boolean second);
}
