/*
 * Immutable item read from a JSON object, where missing name, id or data keys do not throw. A
 * missing criticalityIndicator defaults to true.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class NamedItem2 implements Serializable {
    public final String name;
    public final String id;
    public final String data;
    public final boolean criticalityIndicator;

    public NamedItem2(JSONObject json) {
        this.name = json.optString("name");
        this.id = json.optString("id");
        this.criticalityIndicator = json.optBoolean("criticalityIndicator", true);
        this.data = json.optString("data");
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }
}
