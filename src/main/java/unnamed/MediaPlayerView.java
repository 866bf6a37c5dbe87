/*
 * Contract for a media player screen that also receives login, OTP, signup and user callbacks. The
 * lifecycle methods carry OnLifecycleEvent annotations, so an implementation registered as a
 * lifecycle observer gets start on ON_CREATE, resume on ON_RESUME, pause on ON_PAUSE and stop on
 * ON_DESTROY.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.net.Uri;

public interface MediaPlayerView extends LifecycleComponent, UserLoginListener,
        LoginInteractor.OtpRequestListener, SignupCompletionListener, LoginInteractor2.UserCallback,
        LoginInteractor.LoginModeListener {

    void showMessage(String message);

    void setImageUri(Uri uri);

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    void stop();

    void reset();

    void release();

    long getCurrentPosition();

    void setSelection(int[] mAudioSelection);
}
