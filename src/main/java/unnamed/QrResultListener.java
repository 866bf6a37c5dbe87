package unnamed;

import androidx.lifecycle.e;
import androidx.lifecycle.i;

import com.lormevan.consumer.api.model.SignupReferralResponse;

public interface QrResultListener extends MvpView {

    void showDialog(QrResult result);

    void showReferral(SignupReferralResponse referalResponse);

    void onBackPressed();

    @Override
    @i(e.b.ON_PAUSE)
    void pause();

    @Override
    @i(e.b.ON_RESUME)
    void resume();

    /**
     * start is tied to ON_CREATE and stop to ON_DESTROY. pause and resume match their own events.
     */
    @Override
    @i(e.b.ON_CREATE)
    void start();

    @Override
    @i(e.b.ON_DESTROY)
    void stop();
}
