/*
 * Parses a named parameter from JSON into a required name, an optional value, a list of path
 * segments and a path type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NamedPathParam {
    public final String name;
    public final String value;
    public final List<PathSegment> segments;
    public final String pathType;

    public NamedPathParam(JSONObject json) throws JSONException {
        // getString throws JSONException when name is missing; the other keys are optional.
        this.name = json.getString("name");
        this.value = json.optString("value");
        ArrayList<PathSegment> list = new ArrayList<>();
        JSONArray pathArray = json.optJSONArray("path");
        // A missing path array leaves segments empty; each element must be an object, or
        // getJSONObject throws.
        if (pathArray != null) {
            for (int i = 0; i < pathArray.length(); i++) {
                list.add(new PathSegment(pathArray.getJSONObject(i)));
            }
        }
        this.segments = list;
        // Defaults to "absolute" when path_type is absent.
        this.pathType = json.optString("path_type", "absolute");
    }
}
