/*
 * Callbacks for a successful login, given the user and a registration time as a long, and for
 * updates to that user's analytics data.
 */
package unnamed;

import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.core.api.model.User;

public interface UserLoginListener {

    void onLoginSuccess(User user, long registerDateInMillis);

    void onUserAnalyticsUpdated(User user, UserAnalyticsData users);
}
