/*
 * Holds one global, mutable on/off flag that is read through isEnabled.
 */
package unnamed;

public class FeatureFlags3 {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
