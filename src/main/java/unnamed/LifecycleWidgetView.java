package unnamed;

public interface LifecycleWidgetView extends LifecycleComponent {

    void showTitle(String title);

    void showMessage(String subtitle);

    void showPhone(String contactNumber);

    void showProgress();

    void hideLoader();

    void showEmpty();

    void showRetry();

    void navigateBack();

    /**
     * Stop is bound to the destroy event, not to the stop event.
     */
    @Override
    @androidx.lifecycle.i(androidx.lifecycle.e.b.ON_DESTROY)
    void stop();

    /**
     * Start runs on create.
     */
    @Override
    @androidx.lifecycle.i(androidx.lifecycle.e.b.ON_CREATE)
    void start();

    @Override
    @androidx.lifecycle.i(androidx.lifecycle.e.b.ON_RESUME)
    void resume();

    @Override
    @androidx.lifecycle.i(androidx.lifecycle.e.b.ON_PAUSE)
    void pause();

}
