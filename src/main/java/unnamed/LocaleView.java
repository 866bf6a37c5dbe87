/*
 * Callbacks for a view that lists locales, shows an error, reports a chosen code and title, and
 * dismisses.
 */
package unnamed;

import com.lormevan.consumer.changelanguage.model.LocaleItemConfig;

import java.util.List;

public interface LocaleView {
    void onDismiss();

    void onLocaleChanged(String localeCode, String localeTitle);

    void showError();

    void showLocales(List<LocaleItemConfig> list);
}
