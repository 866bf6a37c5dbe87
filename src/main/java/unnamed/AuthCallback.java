package unnamed;

import com.lormevan.consumer.core.api.model.User;

/**
 * What LoginInterceptor tells its host about a login it runs.
 */
public interface AuthCallback {
    /**
     * The login screen is being started.
     */
    void onLoginInProgress();

    void onLoginSuccess(User user);

    /**
     * The login screen closed without a result.
     */
    void onLoginClosed();
}
