/*
 * Contract for editing endpoint category groups: replacing them, setting base URLs and paths by
 * group and endpoint position, and validating the edits.
 */
package unnamed;

import java.util.List;

public interface EndpointConfigEditor {
    List<EndpointCategoryModel> getGroups();
    void setGroups(List<EndpointCategoryModel> groups);
    void setEndpointBaseUrl(int groupPosition, int endpointPosition, String endpointKey, String baseUrl);
    void setGroupBaseUrl(int groupPosition, String groupName, String baseUrl);
    void setEndpointPath(int groupPosition, int endpointPosition, String endpointKey, String path);

    boolean validate();
}
