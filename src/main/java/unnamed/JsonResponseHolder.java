/*
 * Exposes a source, a loaded flag and common-parameter injection for JSON models.
 */
package unnamed;

import com.lormevan.lib.util.json.model.OyoJSONObject;

public interface JsonResponseHolder {
    NetworkService getSource();

    boolean isLoaded();

    <T extends OyoJSONObject> T addCommonParams(T model);
}
