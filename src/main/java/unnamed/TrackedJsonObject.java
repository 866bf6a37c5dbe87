package unnamed;

import com.lormevan.lib.util.json.model.OyoJSONObject;

/**
 * Construction injects analytics dependencies, so the component must be ready first.
 */
public class TrackedJsonObject extends OyoJSONObject {
    public TrackedJsonObject() {
        Analytics.getInstance().getComponent().inject(this);
    }
}
