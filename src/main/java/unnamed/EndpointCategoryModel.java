package unnamed;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.developer_options.model.Endpoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's group of API endpoints on the developer options screen, with the base URL that may
 * be set for the whole group and, for each endpoint, whether its base URL or path is in error.
 */
public class EndpointCategoryModel implements Cloneable {

    @SerializedName("group_name")
    private String groupName;
    @SerializedName("base_url")
    private String baseUrl = "";
    @SerializedName("endpoints")
    private List<Endpoint> endpoints = new ArrayList<>();
    private List<Boolean> baseUrlErrors = new ArrayList<>();
    private List<Boolean> pathErrors = new ArrayList<>();
    private boolean hasError;

    public EndpointCategoryModel(String groupName, List<Endpoint> endpoints) {
        this.groupName = groupName;
        this.endpoints = endpoints;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTeamName() {
        return groupName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getTeamUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<Endpoint> getEndpoints() {
        return endpoints;
    }

    public boolean isDirty() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public List<Boolean> getBaseUrlEnabledFlags() {
        return fill(baseUrlErrors);
    }

    public List<Boolean> getPathEnabledFlags() {
        return fill(pathErrors);
    }

    public void setBaseUrlError(boolean error, int position) {
        fill(baseUrlErrors).set(position, error);
    }

    public void setPathError(boolean error, int position) {
        fill(pathErrors).set(position, error);
    }

    /** Grows the flags to one for each endpoint, new ones false. */
    private List<Boolean> fill(List<Boolean> flags) {
        while (flags.size() < endpoints.size()) {
            flags.add(false);
        }
        return flags;
    }

    /** A copy whose endpoints and flags can be edited without touching this one. */
    @Override
    public EndpointCategoryModel clone() {
        List<Endpoint> endpointsCopy = new ArrayList<>();
        for (Endpoint endpoint : endpoints) {
            endpointsCopy.add(endpoint.clone());
        }
        EndpointCategoryModel copy = new EndpointCategoryModel(groupName, endpointsCopy);
        copy.baseUrl = baseUrl;
        copy.baseUrlErrors = new ArrayList<>(baseUrlErrors);
        copy.pathErrors = new ArrayList<>(pathErrors);
        copy.hasError = hasError;
        return copy;
    }
}
