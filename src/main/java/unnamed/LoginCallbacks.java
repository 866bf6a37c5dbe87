/*
 * Login callbacks for an error, a received phone number and a loaded user.
 */
package unnamed;

public interface LoginCallbacks {
    void onLoginError(RightIconClickListener listener);

    void onPhoneReceived(String phoneNumber);

    void onUserLoaded(RetryClickListener retryClickListener);
}
