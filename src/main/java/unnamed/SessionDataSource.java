/*
 * Abstracts session state and helpers: login status, token, configuration, localized text, current
 * time and date parsing.
 */
package unnamed;

import java.util.Date;

public interface SessionDataSource {

    boolean isEnabled();

    boolean isLoggedIn();

    String getToken();

    ScreenFactory getUserSession();

    AppConfig4 getAppConfig();

    SessionRepository getSessionRepository();

    String getLocalizedValue(String key);

    long getTimeMillis();

    Date parseDate(String date);
}
