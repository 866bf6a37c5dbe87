package unnamed;

import android.net.Uri;

/**
 * Lifecycle annotations bind start, resume, pause and stop to the owner's create, resume, pause
 * and destroy events.
 */
public interface MediaPlayerView extends LifecycleComponent, UserLoginListener,
        LoginInteractor.OtpRequestListener, SignupCompletionListener, LoginInteractor2.UserCallback,
        LoginInteractor.LoginModeListener {

    void showMessage(String message);

    void setImageUri(Uri uri);

    @Override
    @androidx.lifecycle.i(androidx.lifecycle.e.b.ON_CREATE)
    void start();

    @Override
    @androidx.lifecycle.i(androidx.lifecycle.e.b.ON_RESUME)
    void resume();

    @Override
    @androidx.lifecycle.i(androidx.lifecycle.e.b.ON_PAUSE)
    void pause();

    @Override
    @androidx.lifecycle.i(androidx.lifecycle.e.b.ON_DESTROY)
    void stop();

    void reset();

    void release();

    long getCurrentPosition();

    void setSelection(int[] mAudioSelection);
}
