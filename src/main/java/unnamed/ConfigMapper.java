package unnamed;

/**
 * ConfigMapper: Returns the config provided by a config source, checked for null.
 */
public final class ConfigMapper implements Callback2 {

    /**
     * Returns the config from the source after a required non-null check on it.
     */
    public static ConfigValue mapConfig(ConfigSource response) {
       return NullChecks.requireNonNullProvided(response.getConfig());
    }
}
