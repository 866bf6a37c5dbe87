package unnamed;

import com.lormevan.lib.util.json.model.OyoJSONObject;

/**
 * Construction stamps the payload with the common analytics params (device, user, session, UTM).
 */
public class TrackedJsonObject extends OyoJSONObject {
    public TrackedJsonObject() {
        CommonParamsInjector.getInstance().addCommonParams(this);
    }
}
