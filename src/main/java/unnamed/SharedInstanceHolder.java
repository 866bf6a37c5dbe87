/*
 * Holds one eagerly created shared instance, with no state, in INSTANCE.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
