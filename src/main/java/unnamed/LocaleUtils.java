/*
 * Reads the app's and the system's current locale and language codes, stores the chosen language
 * in UserPrefs, and applies a language to resources. wrapContext picks the saved language over the
 * one passed in and hands it to applyLanguage. applyLanguage first calls persistLanguage, which
 * saves the mapped code on a background thread and sets the auth token, then switches to the new
 * locale. On API 24 and above it returns a new configuration context, and below that it changes
 * the given context's resources in place and returns that context.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.os.ConfigurationCompat;

import com.lormevan.consumer.AppController;

import java.util.Locale;

public class LocaleUtils {
    /**
     * Uses the application's base context, so per-activity overrides are not seen.
     */
    public static Locale getCurrentLocale() {
        Context context = AppController.getInstance().getBaseContext();
        return getLocale(context);
    }

    public static Locale getLocale(Context context) {
        // On API 24 and above, takes the first entry of the context's locale list. Below that, it
        // reads the system resources' locale instead of the context's.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0)
                : Resources.getSystem().getConfiguration().locale;
        // A locale with an empty language, such as Locale.ROOT, falls back to English.
        if (locale.getLanguage().isEmpty()) {
            locale = Locale.ENGLISH;
        }
        return locale;
    }

    public static String getLanguageCode() {
        // Reads the system resources, so a language applied to app contexts does not affect the
        // result, and then maps it with LanguageCodeMapper.
        String languageCode = getSystemLocale().getLanguage();
        return new LanguageCodeMapper().toLanguageCode(languageCode);
    }

    public static Locale getSystemLocale() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Resources.getSystem().getConfiguration().getLocales().get(0)
                : Resources.getSystem().getConfiguration().locale;
    }

    public static String getCurrentLanguageCode() {
        Context context = AppController.getInstance().getBaseContext();
        return getContextLanguageCode(context);
    }

    public static String getContextLanguageCode(Context context) {
        Configuration config = context.getResources().getConfiguration();
        String sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0).getLanguage();
        } else {
            sysLocale = config.locale.getLanguage();
        }
        return new LanguageCodeMapper().toLanguageCode(sysLocale);
    }

    public static String getLanguageDisplayName() {
        // Locale.getDefault is replaced whenever a language is applied. If the default is French
        // and the current context locale is English, this returns "French".
        Locale displayLocale = Locale.getDefault();
        Locale currentLocale = LocaleUtils.getCurrentLocale();
        return displayLocale.getDisplayLanguage(currentLocale);
    }

    /**
     * Reads the pref written by saveLanguage. getSavedLanguage reads a different pref, which
     * setLanguage writes.
     */
    public static String getSavedLanguageOr(Context context, String locale) {
        String savedLocale = UserPrefs.getSelectedLanguage(context);
        if (savedLocale != null) {
            return savedLocale;
        }
        return locale;
    }

    public static String getCurrentSavedLanguage() {
        Context context = AppController.getInstance().getBaseContext();
        return getSavedLanguageOrDefault(context);
    }

    public static String getSavedLanguageOrDefault(Context context) {
        String locale = getSavedLanguage(context);
        // An empty saved value falls back to the system language code.
        if (StringUtils4.isEmpty(locale)) {
            locale = getLanguageCode();
        }
        return locale;
    }

    public static String getSavedLanguage(Context context) {
        return UserPrefs.getUserSelectedLanguage(context);
    }

    public static void saveLanguage(Context context, String locale) {
        UserPrefs.setSelectedLanguage(context, locale);
    }

    public static Context wrapContext(Context context, String locale) {
        // A saved language wins over the locale passed in, and applyLanguage saves it again.
        return applyLanguage(context, getSavedLanguageOr(context, locale));
    }

    public static void persistLanguage(final Context context, String locale) {
        final LanguageCodeMapper mapper = new LanguageCodeMapper();
        final String languageCode = mapper.toLanguageCode(locale);

        // The save runs on a background executor, so a read right after applyLanguage may still
        // see the old value.
        BackgroundExecutor
                .getInstance()
                .execute(() ->
                        LocaleUtils.saveLanguage(context, languageCode));
        // Receives the raw locale string here. Both apply methods later call setAuthToken again
        // with the mapped code, so the mapped code is the last value set.
        DeviceInfo.setAuthToken(locale);
    }

    public static Context applyLanguage(Context context, String locale) {
        persistLanguage(context, locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocalizedContext(context, locale);
        } else {
            return applyLegacyLanguage(context, locale);
        }
    }

    public static void setLanguage(Context context, String locale) {
        // applyLanguage saves the mapped code to the selected-language pref, and this line also
        // stores the raw locale in the user-selected pref.
        applyLanguage(context, locale);
        UserPrefs.setUserSelectedLanguage(context, locale);
    }


    @TargetApi(Build.VERSION_CODES.N)
    public static Context createLocalizedContext(Context context, String locale) {
        Locale newLocale = new Locale(locale);
        // Sets the process-wide default locale, which changes what Locale.getDefault returns
        // everywhere.
        Locale.setDefault(newLocale);

        Resources res = context.getResources();
        Configuration conf = new Configuration(res.getConfiguration());
        conf.setLocale(newLocale);
        conf.setLayoutDirection(newLocale);
        // Updates the existing resources as well, so the original context also switches before the
        // new configuration context is created from conf.
        res.updateConfiguration(conf, res.getDisplayMetrics());

        String languageCode = new LanguageCodeMapper().toLanguageCode(locale);
        DeviceInfo.setAuthToken(languageCode);
        return context.createConfigurationContext(conf);
    }

    public static Context applyLegacyLanguage(Context context, String locale) {
        Locale newLocale = new Locale(locale);
        Locale.setDefault(newLocale);

        Resources res = context.getResources();
        Configuration conf = new Configuration(res.getConfiguration());
        conf.locale = newLocale;
        // setLayoutDirection exists only from API 17, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            conf.setLayoutDirection(newLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());

        String languageCode = new LanguageCodeMapper().toLanguageCode(locale);
        DeviceInfo.setAuthToken(languageCode);
        // Returns the same context instance, now carrying the updated resources.
        return context;
    }
}
