package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.core.api.model.User;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

public interface SignInView extends LifecycleComponent, CountrySelectionListener, SmartLockHelper.CredentialResultListener, LoginInteractor2.UserCallback, LoginInteractor2.AuthCallback {
    void hideProgress();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onAppInfoReceived(String phone, AppInfo appInfo);

    void onErrorMessage(String message);

    void onImageUriReceived(Uri uri);

    void onIntentResult(int requestCode, Intent data);

    void onPhoneVerified(String token);

    void onSignInCancelled();

    void onSignInStarted();

    void saveUser(User user);

    void onTrueProfileError(TrueError error);

    void onTrueProfileReceived(TrueProfile profile);
}
