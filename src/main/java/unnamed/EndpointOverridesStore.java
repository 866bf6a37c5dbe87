package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lormevan.consumer.developer_options.model.Endpoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The endpoints a developer changed in developer options, kept in the preferences as JSON so the
 * registry applies them again on the next start.
 */
public class EndpointOverridesStore {
    public static final String KEY = "developer_endpoint_overrides";
    public static EndpointOverridesStore instance;
    public final Gson gson = new Gson();

    public static synchronized EndpointOverridesStore getInstance() {
        if (instance == null) {
            instance = new EndpointOverridesStore();
        }
        return instance;
    }

    public void save(List<Endpoint> endpoints) {
        PreferenceStore.getInstance().put(KEY, gson.toJson(endpoints));
    }

    /** An empty list when nothing was saved or the saved text no longer parses. */
    public List<Endpoint> getOverriddenEndpoints() {
        String json = PreferenceStore.getInstance().getString(KEY);
        List<Endpoint> endpoints = null;
        if (!StringUtils4.isNullOrEmpty(json)) {
            try {
                endpoints = gson.fromJson(json, new TypeToken<List<Endpoint>>() { }.getType());
            } catch (RuntimeException e) {
                Logger2.INSTANCE.logException(e);
            }
        }
        return endpoints == null ? new ArrayList<>() : endpoints;
    }
}
