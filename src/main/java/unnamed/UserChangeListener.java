/*
 * Callback that receives a user model through onUserChanged when notified.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.User;

public interface UserChangeListener {
    void onUserChanged(User userModel);
}
