package unnamed;

import com.lormevan.consumer.developer_options.model.Endpoint;
import com.lormevan.consumer.developer_options.model.EndpointCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The endpoint groups of the developer options API screen, read from the endpoint registry: one
 * group per team, holding that team's endpoints.
 */
public class DevOptionsApisDataSource implements DevOptionsDataSource {

    @Override
    public List<EndpointCategoryModel> getEndpointCategories() {
        EndpointRegistry registry = EndpointRegistry.getInstance();
        List<EndpointCategoryModel> groups = new ArrayList<>();
        for (EndpointCategory category : registry.getEndpointCategories()) {
            List<Endpoint> endpoints = new ArrayList<>();
            for (String key : category.getEndpointKeys()) {
                endpoints.add(registry.getEndpoint(key));
            }
            groups.add(new EndpointCategoryModel(category.getTeamName(), endpoints));
        }
        return groups;
    }
}
