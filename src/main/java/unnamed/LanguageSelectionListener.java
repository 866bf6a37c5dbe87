package unnamed;

/**
 * The language page as its presenter drives it: the language chosen, whether one is chosen, and
 * the end of a change in progress.
 */
public interface LanguageSelectionListener extends NavigationItem, TabContentProvider {

    String getSelectedLanguage();

    Boolean isLanguageSelected();

    void onDismiss2();

    /** The switcher pager reads the language page's choice as its tab's title and flag. */
    @Override
    default String getTabTitle() {
        return getSelectedLanguage();
    }

    @Override
    default Boolean getTabFlag() {
        return isLanguageSelected();
    }
}
