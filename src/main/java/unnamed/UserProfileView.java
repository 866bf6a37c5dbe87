/*
 * Operations a user profile view implements: show a user, toggle loading, show an error and retry,
 * and read or set country details.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.core.api.model.User;

public interface UserProfileView {

    String getDisplayName();

    void showUser(User user);

    void onRetry();

    void showError();

    void setCountryCodeConfig(Country config);

    String getCountryName();

    void setLoading(boolean isLoading);
}
