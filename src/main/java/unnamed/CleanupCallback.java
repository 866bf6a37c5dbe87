/*
 * Its run method just calls Presenter.cleanup.
 */
package unnamed;

public final class CleanupCallback implements Callbacks.Callback {

    @Override
    public void run() {
        Presenter.cleanup();
    }
}
