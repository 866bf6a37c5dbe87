/*
 * MVP view for a screen that shows a scan result, shows a text message and handles back
 * navigation. Its lifecycle methods are tied to Android lifecycle events.
 */
package unnamed;

import com.google.zxing.Result;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface ScreenLifecycleView2 extends MvpView{
    void showDialog(Result result);

    void showMessage(String message);

    void onBackPressed();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    /**
     * start is tied to ON_CREATE and stop to ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

}
