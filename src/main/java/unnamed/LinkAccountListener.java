package unnamed;

import com.lormevan.consumer.social_login.models.UserDetails;

/**
 * Told which of the listed accounts the user picked to link.
 */
public interface LinkAccountListener {

    void onAccountSelected(UserDetails selectedAccount);
}
