/*
 * Callback that receives a single boolean result.
 */
package unnamed;

public interface BooleanListener {
    void onResult(boolean result);
}
