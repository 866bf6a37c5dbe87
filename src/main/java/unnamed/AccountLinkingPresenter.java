/*
 * Declares the presenter for account linking. It has methods to show a message, set loading and
 * refresh state, and report linked versus unlinked account sets, plus LiveEvent streams for scan
 * state, linked accounts and profile flags.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;

public interface AccountLinkingPresenter extends LifecycleComponent, BooleanListener {

    void showMessage(String msg);

    void updateLinkedAccounts(HashSet<String> linkedAccounts, HashSet<String> unlinkedAccounts);

    LiveEvent<ScanState> getAccountsStream();

    void setLoading(boolean isLoading);

    LiveEvent<LinkedAccount> getLinkedAccountsStream();

    /**
     * When an implementation observes a Lifecycle, these annotations call start on create, resume
     * on resume, pause on pause and stop on destroy.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    LiveEvent<StatusFlags> getUserProfileStream();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    void setRefreshing(boolean isRefreshing);
}
