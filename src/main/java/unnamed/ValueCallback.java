/*
 * Single-method listener that receives a changed value as a string.
 */
package unnamed;

public interface ValueCallback {
    void onValueChanged(String value);
}
