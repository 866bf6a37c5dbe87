package unnamed;

import org.json.JSONObject;

/**
 * Told that the user left a payment page before paying, with the page's data.
 */
public interface PaymentAbortCallback {

    void onAborted(JSONObject data);
}
