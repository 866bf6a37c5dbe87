/*
 * MVP view for the QR-scan flow. It shows a scan result in a dialog, shows a referral response,
 * and handles back navigation. The lifecycle annotations tie its start, pause, resume and stop
 * calls to Android lifecycle events.
 */
package unnamed;

import com.google.zxing.Result;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.SignupReferralResponse;

public interface QrResultListener extends MvpView {

    void showDialog(Result result);

    void showReferral(SignupReferralResponse referalResponse);

    void onBackPressed();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    /**
     * start is tied to ON_CREATE rather than ON_START, and stop below is tied to ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
