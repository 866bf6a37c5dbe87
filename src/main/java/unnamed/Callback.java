/*
 * Single-method listener that is handed a ResultHolder and one string.
 */
package unnamed;

public interface Callback {
    void onResult(ResultHolder result, String str);
}
