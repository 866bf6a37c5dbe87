package unnamed;

public final class ConfigValues {

    public static final int getDefaultInt() {
        return SystemPropertyReader.getAvailableProcessors();
    }

    public static final int getIntConfig(String key, int defaultValue,
                                         int lowerLimit, int upperLimit) {

        return SystemPropertyParser.getInt(key, defaultValue, lowerLimit, upperLimit);
    }

    public static final long getLongConfig(String key, long defaultValue, long lowerLimit,
                                           long upperLimit) {

        return SystemPropertyParser.getLong(key, defaultValue, lowerLimit, upperLimit);
    }

    public static final String getStringConfig(String key) {
        return SystemPropertyReader.getProperty(key);
    }

    public static final boolean getBooleanConfig(String key, boolean defaultValue) {
        return SystemPropertyParser.getBoolean(key, defaultValue);
    }

    public static int getIntConfigFromObject(String key, int defaultValue,
                                             int lowerLimit, int upperLimit,
                                             int defaultsMask, Object marker) {

        return SystemPropertyParser.getIntWithDefaults(key, defaultValue, lowerLimit, upperLimit, defaultsMask, marker);
    }

    public static long getLongConfigFromObject(String key, long defaultValue,
                                               long lowerLimit, long upperLimit,
                                               int defaultsMask, Object marker) {
        return SystemPropertyParser.getLongWithDefaults(key, defaultValue, lowerLimit, upperLimit, defaultsMask, marker);
    }
}
