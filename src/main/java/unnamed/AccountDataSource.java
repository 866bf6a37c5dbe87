/*
 * Supplies session data for the SessionDataSource interface by forwarding to app singletons: the
 * user id from UserSession, the current language from DeviceInfo and membership from WizardHelper.
 * The constructor builds three collaborators, and the getter methods hand them out unchanged. The
 * notification preference helper is created lazily on first use instead. Each string or date
 * result is checked for null before it is returned, so a null from a source fails here instead of
 * reaching the caller.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import cn.symerel.android.utils.CalendarUtil;

import java.util.Date;

public final class AccountDataSource implements SessionDataSource {

    public final MoEngageUserPayloadCustomizer sessionStore;
    public final DeviceInfoProvider deviceInfo;
    public final TrackerRegistry trackerRegistry;
    /**
     * Holds a Kotlin Lazy whose factory builds a LocalNotificationHelper from the constructor's
     * context the first time getUserPrefs reads it; later reads reuse that same instance.
     */
    public final Lazy userPrefs;

    public AccountDataSource(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.sessionStore = new MoEngageUserPayloadCustomizer();
        this.deviceInfo = new DeviceInfoProvider(context);
        this.trackerRegistry = new TrackerRegistry();
        this.userPrefs = LazyKt.lazy(new UserPrefsFactory(context));
    }

    @Override
    public long getTimeMillis() {
        return UserSession.getInstance().getUserId();
    }

    @Override
    public String getToken() {
        String currentLanguage = DeviceInfo.getCurrentLanguage();
        Intrinsics.checkNotNullExpressionValue(currentLanguage, "getCurrentLanguage()");
        return currentLanguage;
    }

    @Override
    public boolean isLoggedIn() {
        return WizardHelper.getInstance().isMember();
    }

    @Override
    public boolean isEnabled() {
        return getUserPrefs().areNotificationsEnabled();
    }

    public final LocalNotificationHelper getUserPrefs() {
        return (LocalNotificationHelper) this.userPrefs.getValue();
    }

    @Override
    public Date parseDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Input must be day-month-year separated by dashes, with a two-digit day and month and a
        // four-digit year.
        Date parseDate = CalendarUtil.parseDate(date, "dd-MM-yyyy");
        Intrinsics.checkNotNullExpressionValue(
                parseDate,
                "parseDate(date, CalendarUtil.DATE_FORMAT_ACCOUNT)");
        return parseDate;
    }

    @Override
    public String getLocalizedValue(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // A new provider is built on every call; the entry found for the given code supplies the
        // ISO code that is returned.
        String countryIsoCode = new CountryCodeListProvider().findByCountryCode(countryCode).getCountryIsoCode();
        Intrinsics.checkNotNullExpressionValue(
                countryIsoCode,
                "CountryCodeListProvider(…untryCode).countryIsoCode");
        return countryIsoCode;
    }

    @Override
    public ScreenFactory getUserSession() {
        return this.trackerRegistry;
    }

    @Override
    public AppConfig4 getAppConfig() {
        return this.deviceInfo;
    }

    @Override
    public SessionRepository getSessionRepository() {
        return this.sessionStore;
    }
}
