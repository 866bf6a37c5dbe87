package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.auth.presenters.AuthOptionPresenter;
import com.lormevan.consumer.auth.views.AuthOptionView;

/**
 * What the auth option view's dependencies are built from: its activity and the view itself.
 */
public class AuthOptionModule {

    public final BaseActivity activity;
    public final AuthOptionView view;

    public AuthOptionModule(BaseActivity activity, AuthOptionView view) {
        this.activity = activity;
        this.view = view;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public AuthOptionView getView() {
        return view;
    }

    public SmartLockHelper provideSmartLockHelper() {
        return new SmartLockHelper(activity);
    }

    public AuthUrlParser provideCountryProvider() {
        return new AuthUrlParser();
    }

    public LoginAnalytics provideAnalytics() {
        return new LoginAnalytics();
    }

    public AuthOptionsRouter provideRouter() {
        return new AuthOptionsRouter(activity);
    }

    public LoginInteractor2 provideInteractor() {
        return new LoginInteractor2();
    }

    /** The auth screen's activity takes over once a phone number is accepted. */
    public UserLoginListener provideOtpFlowRouter() {
        return (UserLoginListener) activity;
    }

    public AuthOptionPresenter providePresenter(SmartLockHelper sdkHelper, AuthUrlParser countryProvider, LoginAnalytics analytics,
                                                AuthOptionsRouter router, LoginInteractor2 interactor, UserLoginListener otpFlowRouter) {
        return new AuthOptionPresenter(sdkHelper, countryProvider, analytics, router, interactor, view,
                view.getGaCategoryForLoginOptions(), otpFlowRouter);
    }
}
