/*
 * Callback that receives a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResponseListener {
    void onJsonReceived(JSONObject jSONObject);
}
