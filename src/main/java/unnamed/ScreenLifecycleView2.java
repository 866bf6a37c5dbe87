package unnamed;

import androidx.lifecycle.e;
import androidx.lifecycle.i;

public interface ScreenLifecycleView2 extends MvpView{
    void showDialog(QrResult result);

    void showMessage(String message);

    void onBackPressed();

    @Override
    @i(e.b.ON_PAUSE)
    void pause();

    @Override
    @i(e.b.ON_RESUME)
    void resume();

    /**
     * start is tied to ON_CREATE and stop to ON_DESTROY, not ON_START and ON_STOP.
     */
    @Override
    @i(e.b.ON_CREATE)
    void start();

    @Override
    @i(e.b.ON_DESTROY)
    void stop();

}
