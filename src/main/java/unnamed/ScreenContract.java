/*
 * Declares the loader, error, state and picker-dialog calls a screen must support. Through
 * OnLifecycleEvent it ties start to ON_CREATE, resume to ON_RESUME, pause to ON_PAUSE and stop to
 * ON_DESTROY.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface ScreenContract extends LifecycleComponent {

    ScreenConfig getConfig();

    void showLoader();

    void updateState(int index, boolean isoRecoEnable);

    void showError();

    void hideLoader();

    void showPickerDialog(ProgressListener listener);
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

}
