/*
 * Supplies a fixed default timeout of 60 seconds.
 */
package unnamed;

public class TimeoutDefaults {
    public static int getDefaultTimeoutSeconds() {
        return 60;
    }
}
