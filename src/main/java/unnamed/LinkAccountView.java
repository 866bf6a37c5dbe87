package unnamed;

import com.lormevan.consumer.social_login.models.UserDetails;
import java.util.List;

/**
 * The account linking screen: the accounts found for the user, an account that already exists, and progress.
 */
public interface LinkAccountView {

    void showAccounts(List<UserDetails> list, int i);

    void showExistingAccount(String type, String value, boolean z);

    void setProgressVisible(boolean visible);

    String getScreenName();
}
