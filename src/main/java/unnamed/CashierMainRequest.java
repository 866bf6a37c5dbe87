/*
 * Builds its request JSON from the fixed pair "cashier" and "main" through
 * BaseJsonRequest.buildJson.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainRequest extends BaseJsonRequest {
    @Override
    public JSONObject buildRequestJson() throws JSONException {
        return BaseJsonRequest.buildJson("cashier", "main");
    }
}
