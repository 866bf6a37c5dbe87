package unnamed;

/**
 * The developer options API screen's presenter: edits, checks, saves and resets the endpoint overrides.
 */
public interface IDevOptionsApisPresenter {

    void onValidateClicked();

    RoomSelectionHandler getEditListener();

    void onSubmitClicked();

    void onResetClicked();

    void start();

    void onCopyClicked();

    void onVersionCodeSubmitted(String versionCode);
}
