package unnamed;

import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.core.api.model.User;

/**
 * The phone-and-OTP login screen as its presenter sees it. The presenter's names for its steps
 * hand on to the screen's.
 */
public interface PhoneOtpLoginView {

    String getEntryPoint();

    String getScreenName();

    void setCountryCodeConfig(Country country);

    void setLoading(boolean loading);

    /** Shows the OTP entry for the user's phone number. */
    void showOtpVerification(User user);

    void showPhoneEntry();

    void release();

    default String getAnalyticsSource() {
        return getEntryPoint();
    }

    default void showUserDetails(User user) {
        showOtpVerification(user);
    }

    default void hideOtpView() {
        showPhoneEntry();
    }

    /** The OTP was sent; the OTP entry is already on screen once the user is known. */
    default void showOtpView() {
    }
}
