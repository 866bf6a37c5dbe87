/*
 * Builds its body from "sdkConfig" and "obtain" through the base helper and reports version
 * "5.0.0".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigRequest extends BaseSdkRequest {


  @Override public JSONObject buildBody() throws JSONException {
    return BaseSdkRequest.buildRequest("sdkConfig", "obtain");
  }

  @Override public String getVersion() {
    return "5.0.0";
  }
}
