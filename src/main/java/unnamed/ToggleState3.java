/*
 * Holds one mutable boolean flag, enabled, defaulting to false.
 */
package unnamed;

public class ToggleState3 {
    public boolean enabled;
}
