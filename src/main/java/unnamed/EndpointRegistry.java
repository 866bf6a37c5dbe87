/*
 * Builds a lookup of API endpoints from two bundled asset files and resolves endpoint keys to
 * URLs. The singleton is made once. First loadBaseUrls fills baseUrls from urls/baseUrls.json,
 * mapping a base key to a base address. Then populateEndpoints reads urls/endpoints.json, replaces
 * each endpoint's base key with the mapped address, stores the endpoints by key, and applies
 * developer overrides when developer options are on. The order matters, because endpoints parsed
 * before baseUrls is filled would get null base URLs. Other methods read the endpoint map or
 * derive categories and copies from it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.developer_options.model.Endpoint;
import com.lormevan.consumer.developer_options.model.EndpointCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EndpointRegistry {

    /**
     * Keyed by endpoint key; it is a plain HashMap, filled under the creation lock before the
     * instance is published, and applyOverrides edits its entries in place.
     */
    public final Map<String, Endpoint> endpoints;
    /**
     * Maps base key to base address and is filled by parseBaseUrls; a later entry with the same
     * key overwrites an earlier one.
     */
    public final Map<String, String> baseUrls;
    public static volatile EndpointRegistry instance;


    public EndpointRegistry() {
        endpoints = new HashMap<>();
        baseUrls = new ConcurrentHashMap<>();
    }

    public static EndpointRegistry getInstance() {
        // Double-checked creation; instance is volatile, and it is assigned only after loading
        // so the lock path never publishes a half-filled registry.
        if (instance == null) {
            synchronized (EndpointRegistry.class) {
                if (instance == null) {
                    EndpointRegistry registry = new EndpointRegistry();
                    registry.loadBaseUrls();
                    registry.populateEndpoints();
                    instance = registry;
                }
            }
        }

        return instance;
    }

    public List<Endpoint> loadEndpoints() {
        Context context = AppController.getInstance();
        String json = AssetReader.read(context, "urls/endpoints.json");
        List<Endpoint> endpointList = parseEndpoints(json, baseUrls);
        return endpointList;
    }

    public List<EndpointCategory> getEndpointCategories() {
        Map<String , List<String>> categoryKeys = new HashMap<>(); //<Category, List<Keys>>
        // Groups endpoint keys by team: endpoints A and B of team x and C of team y give
        // categories x [A, B] and y [C]. The order of categories and keys follows HashMap
        // iteration and is not fixed.
        for (String key : endpoints.keySet()) {
            Endpoint endpoint = endpoints.get(key);
            String category = endpoint.getTeam();
            String endpointKey = endpoint.getKey();
            if(categoryKeys.containsKey(category)) {
                List<String> list = categoryKeys.get(category);
                list.add(endpointKey);
            } else {
                List<String> list = new ArrayList<>();
                list.add(endpointKey);
                categoryKeys.put(category, list);
            }
        }

        List<EndpointCategory> categories = new ArrayList<>();

        Set<String> keys = categoryKeys.keySet();
        for (String category : keys) {
            List<String> endpointKeys = categoryKeys.get(category);
            EndpointCategory endpointCategory = new EndpointCategory(category, endpointKeys);
            categories.add(endpointCategory);
        }

        return categories;
    }

    public List<Endpoint> getEndpointsCopy() {
        List<Endpoint> clonedEndpoints = new ArrayList<>();
        for (String key : endpoints.keySet()) {
            Endpoint endpoint = endpoints.get(key);
            // Each endpoint goes through clone() before it is added, so the returned list holds
            // the clones, not the stored objects.
            Endpoint clonedendpoint = endpoint.clone();
            clonedEndpoints.add(clonedendpoint);
        }

        return clonedEndpoints;
    }


    public Endpoint getEndpoint(String endpointKey) {
        return endpoints.get(endpointKey);
    }

    public List<Endpoint> parseEndpoints(String json, Map<String, String> baseUrls) {
        List<Endpoint> endpointList = parseEndpointsJson(json);
        if(endpointList!= null){
            for (Endpoint endpoint: endpointList) {
                // A base key missing from baseUrls sets that endpoint's base URL to null.
                String baseUrl = baseUrls.get(endpoint.getBaseUrl());
                endpoint.setBaseUrl(baseUrl);
            }
        } else{
            // A null parse result is logged and replaced by an empty list, so populateEndpoints
            // can iterate without a null check.
            Logger2.INSTANCE.logException(new NullPointerException("The EndPoints are null. endpointsJson = " + json));
            return new ArrayList<>();
        }
        return endpointList;
    }

    public List<Endpoint> parseEndpointsJson(String json) {
        Type type = new TypeToken<List<Endpoint>>() {}.getType();
        List<Endpoint> endpointList = (List<Endpoint>) ConfigCopier.fromJson(json, type);
        return endpointList;
    }

    public String resolveUrl(final String endpointKey) {
        Endpoint endpoint = getEndpoint(endpointKey);
        // An unknown key yields an empty string rather than null.
        String resolvedUrl = "";
        if (endpoint != null) {
            resolvedUrl = endpoint.getResolvedEndpoint();
        }
        StringUtils4.isNullOrEmpty(resolvedUrl);
        return resolvedUrl;
    }

    public final void applyOverrides() {
        List<Endpoint> endpointOverrides =  EndpointOverridesStore.getInstance().getOverriddenEndpoints();
        if (endpointOverrides.isEmpty()) {
            return;
        }

        // Overrides whose key has no registered endpoint are skipped. Matches get both base URL
        // and path replaced in place, and the override's base URL is copied as it is, without a
        // lookup in baseUrls.
        for (Endpoint overrideEndpoint : endpointOverrides) {
            String endPointKey = overrideEndpoint.getKey();
            Endpoint endpoint = getEndpoint(endPointKey);
            if (endpoint == null) {
                continue;
            }
            endpoint.setBaseUrl(overrideEndpoint.getBaseUrl());
            endpoint.setPath(overrideEndpoint.getPath());
        }
    }

    public List<BaseUrlEntry> parseBaseUrls(String baseUrlsJson, Map<String, String> baseUrls) {
        List<BaseUrlEntry> baseUrlEntries = ConfigCopier.fromJsonList(baseUrlsJson, BaseUrlEntry.class);

        // A null list from the parser leaves baseUrls unchanged and returns null.
        if (baseUrlEntries == null) {
            return null;
        }

        for (BaseUrlEntry baseUrlEntry : baseUrlEntries) {
            baseUrls.put(baseUrlEntry.key, baseUrlEntry.endpoint);
        }
        return baseUrlEntries;
    }

    /**
     * One row of the base URL asset, read by Gson from the base_key and base_endpoint fields.
     */
    public class BaseUrlEntry {
        @SerializedName("base_key")
        public String key;

        @SerializedName("base_endpoint")
        public String endpoint;
    }

    public final void loadBaseUrls() {
        Context context = AppController.getInstance();
        String baseUrlsJson  = AssetReader.read(context, "urls/baseUrls.json");
        // A null or empty asset leaves baseUrls empty, so every endpoint later gets a null base
        // URL.
        if (!StringUtils4.isNullOrEmpty(baseUrlsJson)) {
            parseBaseUrls(baseUrlsJson, baseUrls);
        }
    }

    public final void populateEndpoints() {
        List<Endpoint> endpointList = loadEndpoints() ;
        for (Endpoint endpoint : endpointList) {
            endpoints.put(endpoint.getKey(), endpoint);
        }
        if (DevOptions.isEnabled()) {
            applyOverrides();
        }
        DebugLogger2.log("populated api endpoints");
    }

}
