package unnamed;

import java.io.File;

public final class SystemConfigReader {
    // Falls back to the .SystemConfig file when the property is empty.
    public static String readConfig(String key) {
        String value = "";
        try {
            value = SystemPropertyUtils.get(key);
        } catch (Throwable ignore) {
        }
        // The file path is the key under the .SystemConfig directory, e.g. key "x" reads
        // ".SystemConfig/x" on Unix.
        String result = StringUtils2.isBlank(value) ? FileUtils2.readText(".SystemConfig" + File.separator + key) : value;
        return result;
    }
}
