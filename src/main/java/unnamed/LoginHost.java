package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A screen that can start login on demand; the callback, which may be null, runs once login
 * succeeds.
 */
public interface LoginHost extends AuthCallback {
    void requestLogin(Function0<Unit> successCallback);
}
