package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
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
}
