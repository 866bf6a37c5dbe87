// Stand-in for Firebase A/B Testing (FirebaseABTesting, not served), under the name the remote config
// controller uses: it takes the experiments the config names and reports them to no analytics service.
package unnamed;

import com.google.firebase.abt.AbtException;

import java.util.List;
import java.util.Map;

public class AbTestingClient {

    public void replaceAllExperiments(List<Map<String, String>> experiments) throws AbtException {
        if (experiments == null) {
            throw new AbtException("The experiments list can't be null");
        }
    }
}
