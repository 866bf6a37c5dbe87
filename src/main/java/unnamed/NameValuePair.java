/*
 * Holds a string key with its string value, and is Serializable so a pair can be written or passed
 * as serialized data.
 */
package unnamed;

import java.io.Serializable;

public class NameValuePair implements Serializable {
    public String key;
    public String value;

    public NameValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
