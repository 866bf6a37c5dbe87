/*
 * Mutable pair of flags: whether something is enabled and whether it is visible.
 */
package unnamed;

public class ToggleState {

    public boolean enabled;
    public boolean visible;
}
