package unnamed;

import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.social_login.models.SignInData;

/** Turns the sign-in response into the app's user: the login token becomes the access token. */
public final class UserMapper {
    private UserMapper() {
    }

    public static User toUser(SignInData data) {
        User user = new User();
        user.accessToken = data.loginToken;
        if (data.userId != null) {
            try {
                user.id = Long.parseLong(data.userId.trim());
            } catch (NumberFormatException e) {
                DebugLogger2.reportThrowable(e);
            }
        }
        user.phone = data.phone;
        user.countryCode = data.countryCode;
        user.countryIsoCode = data.countryIsoCode;
        user.email = data.email;
        user.firstName = data.firstName;
        user.lastName = data.lastName;
        String fullName = StringUtils4.nullToEmpty(data.firstName) + " " + StringUtils4.nullToEmpty(data.lastName);
        user.name = fullName.trim();
        user.phoneVerified = Boolean.TRUE.equals(data.phoneVerified);
        user.emailVerified = Boolean.TRUE.equals(data.emailVerified);
        user.corporateUser = data.corporateUser;
        return user;
    }
}
