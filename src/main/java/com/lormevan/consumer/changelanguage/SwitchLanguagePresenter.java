/*
 * Drives the language-switch screen. On resume it requests the locale list until a non-empty list
 * has arrived, then shows it through the LocaleView. When a language is picked, the change is
 * broadcast and logged on a background thread. start logs the page opening on the same executor.
 * The localeLoaded flag is the only state that gates refetching.
 */
package com.lormevan.consumer.changelanguage;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.changelanguage.model.LocaleDataConfig;
import com.lormevan.consumer.changelanguage.model.LocaleItemConfig;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.DeviceInfo;
import unnamed.LanguagePresenter;
import unnamed.LanguageTracker;
import unnamed.LocaleView;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

public class SwitchLanguagePresenter extends BasePresenter {
    public LocaleView view;
    public LanguageInteractor interactor;
    public final LanguageTracker tracker;
    public LanguagePresenter keyboardPresenter;
    /**
     * Set only by a successful response with a non-empty content list. It stays false after an
     * empty response or an error, so every resume tries again.
     */
    public boolean localeLoaded = false;
    public LanguageInteractor.LocaleCallback localeCallback = new LanguageInteractor.LocaleCallback() {
        @Override
        public void onLocaleLoaded(LocaleDataConfig response) {
            // showLocaleData runs first and dismisses the loader either way. The flag then repeats
            // the same null and emptiness check on the response.
            showLocaleData(response);
            localeLoaded = response != null && response.getData() != null
                    && !AppUtils2.isNullOrEmptyCollection(response.getData().getContentList());
        }

        @Override
        public void onLocaleError(ServerErrorModel error) {
            // The flag is left unchanged here, so the next resume retries the request.
            view.onDismiss();
            AppUtils2.showToast(ResourceUtils.getString(R.string.message_error_occurred));
        }
    };


    public SwitchLanguagePresenter(LanguageInteractor languageInteractor, LanguagePresenter keyboardPresenter,
                                   LocaleView localeView, String source) {
        interactor = languageInteractor;
        view = localeView;

        tracker = new LanguageTracker(source);
        this.keyboardPresenter = keyboardPresenter;
    }

    /**
     * Returns true only when lang equals the device language, ignoring case. Otherwise it finds
     * the first non-null locale whose code matches, tells the view that locale's title, and still
     * returns false. For example, with device "en" and lang "fr" present in the list, the view
     * gets ("fr", that title) and the result is false. lang must be non-null.
     */
    public boolean matchLanguage(String lang, List<LocaleItemConfig> locales) {
        String current = DeviceInfo.getCurrentLanguage();
        if (lang.equalsIgnoreCase(current)) {
            return true;
        }

        final int size = locales.size();
        LocaleItemConfig config;
        for(int i=0 ; i < size; i++) {
            config = locales.get(i);
            if (config != null && lang.equalsIgnoreCase(config.getLanguageCode())) {
                view.onLocaleChanged(lang, config.getTitle());
                break;
            }
        }

        return false;
    }

    public final void fetchLocalesIfNeeded() {
        if (localeLoaded) {
            return;
        }

        // The view shows its loader while the request is in flight; onDismiss takes it down.
        view.showError();
        interactor.fetchLocales(localeCallback);
    }

    @Override
    public void resume() {
        super.resume();
        fetchLocalesIfNeeded();
    }

    public boolean changeLanguage(String lang, boolean showMenu) {
        String currentLang = DeviceInfo.getCurrentLanguage();
        // A same-language pick returns false with no side effects.
        if (currentLang.equalsIgnoreCase(lang)) {
            return false;
        }

        keyboardPresenter.showMessage(lang);

        // currentLang is read before the broadcast, so the log keeps the language as it was before
        // the switch even though it runs later.
        BackgroundExecutor.getInstance().execute(() -> storeLanguageChangeAsync(currentLang, lang));

        AppUtils.broadcastLanguageChanged();

        keyboardPresenter.onLanguageChanged(showMenu);
        return true;
    }

    @Override
    public void start() {
        super.start();
        BackgroundExecutor.getInstance().execute(this::storeCurrentLanguage);
    }

    private void storeLanguageChangeAsync(String fromLanguage, String toLanguage) {
        storeLanguageChange(fromLanguage, toLanguage);
    }

    public final void storeLanguageChange(String fromLanguage, String toLanguage) {
        // Switching "en" to "fr" gives "en|fr".
        String languageMapping = fromLanguage + "|" + toLanguage;
        String countryCode = AppUtils2.getCountryCode(AppController.getInstance());
        tracker.logLanguageSwitched(toLanguage , countryCode, languageMapping);
    }

    public final void storeCurrentLanguage() {
        String currentLang = DeviceInfo.getCurrentLanguage();
        String countryCode = AppUtils2.getCountryCode(AppController.getInstance());

        tracker.logLanguagePageOpen(DeviceInfo.getCurrentLanguage(), countryCode, currentLang);
    }

    /**
     * Shows the list only when data and a non-empty content list are present; otherwise it shows
     * an error toast. Either way the loader is dismissed.
     */
    public final void showLocaleData(LocaleDataConfig localeDataConfig) {
        if (localeDataConfig == null || localeDataConfig.getData() == null ||
                AppUtils2.isNullOrEmptyCollection(localeDataConfig.getData().getContentList())) {
            AppUtils2.showToast(ResourceUtils.getString(R.string.message_error_occurred));
        } else {
            view.showLocales(localeDataConfig.getData().getContentList());
        }

        view.onDismiss();
    }
}
