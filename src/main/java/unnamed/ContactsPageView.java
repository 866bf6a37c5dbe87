package unnamed;

/**
 * The invite-contacts page as its presenter drives it.
 */
public interface ContactsPageView {
    void showProgress(String message);

    void hideProgress();

    void showToast(String message);

    /** Shows when the contacts were last invited; null when unknown. */
    void onInviteDataUpdated(Long timestamp);

    /** Asks for the contacts permission and reports the answer to the listener. */
    void requestContactsPermission(BooleanListener listener);
}
