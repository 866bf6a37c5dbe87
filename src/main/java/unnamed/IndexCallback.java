/*
 * Receives a single integer index as its result.
 */
package unnamed;

public interface IndexCallback {
    void onResult(int index);
}
