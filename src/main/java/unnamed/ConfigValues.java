/*
 * Static wrappers over the coroutines library's system property readers, returning a property
 * parsed as int, long, String or boolean, or the given default when it is not set. The int and
 * long readers take lower and upper limits; the FromObject variants can swap in fixed limits
 * chosen by mask bits.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ConfigValues {

    public static final int getDefaultInt() {
        // The processor count as the coroutines library reports it.
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }

    public static final int getIntConfig(String key, int defaultValue,
                                         int lowerLimit, int upperLimit) {

        return SystemPropsKt.systemProp(key, defaultValue, lowerLimit, upperLimit);
    }

    public static final long getLongConfig(String key, long defaultValue, long lowerLimit,
                                           long upperLimit) {

        return SystemPropsKt.systemProp(key, defaultValue, lowerLimit, upperLimit);
    }

    public static final String getStringConfig(String key) {
        return SystemPropsKt.systemProp(key);
    }

    public static final boolean getBooleanConfig(String key, boolean defaultValue) {
        return SystemPropsKt.systemProp(key, defaultValue);
    }

    /**
     * Example: mask 12 (4 and 8) reads the key with limits 1 and Integer.MAX_VALUE whatever limits
     * are passed, while mask 0 uses both given limits.
     */
    public static int getIntConfigFromObject(String key, int defaultValue,
                                             int lowerLimit, int upperLimit,
                                             int defaultsMask, Object marker) {

        // Mask bits 4 and 8 leave out the limits, which then default to 1 and the type's maximum.
        return SystemPropsKt.systemProp(key, defaultValue, (defaultsMask & 4) != 0 ? 1 : lowerLimit,
                (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : upperLimit);
    }

    /**
     * Same masking as the int version, with 1L and Long.MAX_VALUE as the substituted limits.
     */
    public static long getLongConfigFromObject(String key, long defaultValue,
                                               long lowerLimit, long upperLimit,
                                               int defaultsMask, Object marker) {
        return SystemPropsKt.systemProp(key, defaultValue, (defaultsMask & 4) != 0 ? 1L : lowerLimit,
                (defaultsMask & 8) != 0 ? Long.MAX_VALUE : upperLimit);
    }
}
