/*
 * Callbacks for a login screen: messages, social login and registration results, a loaded user,
 * sign-up and cancellation.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.User;

public interface LoginCallback {

	void showMessage(String message, boolean b);

	void onSocialLogin(Boolean b, Boolean b1, String s, String s1);

	void onUserLoaded(User response, boolean b);

	void onSignUp();

	void onCancel();

	void onSocialRegister(Boolean aBoolean, Boolean aBoolean1, String str, String str1);
}
