/*
 * Holds a performance SDK's name and version string, with enablement defaulting to false.
 */
package unnamed;

public final class PerformanceConfig {
    public static final String SDK_VERSION = "20.0.2";
    public static final String SDK_NAME = "FIREPERF";
    public static final Boolean DEFAULT_ENABLED = Boolean.FALSE;
}
