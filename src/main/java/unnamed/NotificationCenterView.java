package unnamed;

/**
 * The notification center screen as its fragments see it: the inbox presenter and the empty or
 * list state.
 */
public interface NotificationCenterView {

    InboxView getPresenter();

    void showEmpty();

    void showList();
}
