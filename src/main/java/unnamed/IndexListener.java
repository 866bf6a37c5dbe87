/*
 * Callback that receives the new int index when it changes.
 */
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
