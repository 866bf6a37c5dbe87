/*
 * Immutable pair of an optional click listener and an enabled flag.
 */
package unnamed;

public final class ClickConfig {
    public final ClickListener listener;
    public final boolean enabled;

    /**
     * Leaves the listener null, for a config that carries only the enabled state.
     */
    public ClickConfig(boolean enabled) {
        this((ClickListener) null, enabled);
    }

    public ClickConfig(ClickListener listener, boolean enabled) {
        this.enabled = enabled;
        this.listener = listener;
    }

    public ClickListener getListener() {
        return this.listener;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
