package unnamed;

import com.lormevan.consumer.auth.views.AuthOptionView;

/** Hands the auth option view its presenter. */
public interface AuthOptionInjector {
    void inject(AuthOptionView view);
}
