/*
 * Contract for the phone-number step of an auth screen: it supplies a country picker and a
 * phone-entry listener, takes a fetched user, a country config, messages and views to show, and
 * links its lifecycle methods to Android lifecycle events.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.social_login.views.AuthEditPhoneNumberView;

public interface AuthPhoneView extends LifecycleComponent {
    CountryPicker getCountryPicker();

    AuthEditPhoneNumberView.Listener getPhoneView();

    void onUserFetched(User user);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    void setCountry(AuthPresenterConfig authPresenterConfig);

    void showMessage(String message);

    void showView(View view);

    /**
     * start is bound to ON_CREATE and stop to ON_DESTROY, not to ON_START and ON_STOP.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
