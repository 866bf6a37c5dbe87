/*
 * A JSONObject subclass that adds no members and keeps only the default constructor.
 */
package unnamed;

import org.json.JSONObject;

public class SafeJsonObject extends JSONObject {

}
