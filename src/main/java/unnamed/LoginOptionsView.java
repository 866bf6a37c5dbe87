/*
 * Screen callbacks for login options, beyond receiving URIs: progress and refresh state, the
 * chosen option, eligibility, an analytics category, country config, showing the OTP screen, and
 * messages.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.Country;

public interface LoginOptionsView extends UriReceiver {
    void showProgress();

    void setRefreshing(boolean refreshing);

    void onLoginOptionSelected(AuthOptionsVm item);

    boolean isEligible();

    String getGaCategoryForLoginOptions();

    void setCountryCodeConfig(Country country);

    void showOtpScreen();

    void showMessage(String mMessage);
}
