package unnamed;

import com.lormevan.consumer.social_login.AuthOptionsConfig;

/**
 * Holds the functionalities that all auth views should perform.
 */
public interface AuthView {

    /**
     * Show auth options.
     *
     * @param config - Auth options configuration.
     */
    void showAuthOptions(AuthOptionsConfig config);

    /**
     * Set phone number.
     *
     * @param phone - Phone number.
     */
    void setPhoneNumber(String phone);

    /**
     * Get the label for analytics.
     */
    String getScreenName();
}
