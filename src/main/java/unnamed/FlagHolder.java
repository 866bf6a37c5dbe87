/*
 * Mutable holder for one boolean flag, set at construction.
 */
package unnamed;

public final class FlagHolder {

    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
