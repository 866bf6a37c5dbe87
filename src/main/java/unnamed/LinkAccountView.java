package unnamed;

import com.lormevan.consumer.social_login.models.UserDetails;
import java.util.List;

/**
 * The account linking screen: the accounts found for the user, an account that already exists, and progress.
 */
public interface LinkAccountView {

    void showAccounts(List<UserDetails> users, int selectedUserIndex);

    void showExistingAccount(String type, String value, boolean hasMultipleAccounts);

    void setProgressVisible(boolean visible);

    String getScreenName();
}
