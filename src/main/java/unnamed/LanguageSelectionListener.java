package unnamed;

/**
 * The language page as its presenter drives it: the language chosen, whether one is chosen, and
 * the end of a change in progress.
 */
public interface LanguageSelectionListener extends NavigationItem {

    String getSelectedLanguage();

    Boolean isLanguageSelected();

    void onDismiss2();
}
