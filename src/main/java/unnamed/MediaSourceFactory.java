/*
 * Static provider that builds a SignInView from the module and the given collaborators, passing
 * the result through NullChecks.requireNonNullProvided before returning it.
 */
package unnamed;

public final class MediaSourceFactory implements Callback2 {
    public static SignInView provideSignInView(SignInModule module, LoginInteractor2 loginInteractor2, TrueCallerInteractor trueCallerInteractor, SmartLockHelper smartLockHelper, AuthUrlParser authUrlParser, LoginAnalytics loginAnalytics, LoginOptionsView loginOptionsView, String str, UserLoginListener userLoginListener) {
        return NullChecks.requireNonNullProvided(module.build(loginInteractor2, trueCallerInteractor, smartLockHelper, authUrlParser, loginAnalytics, loginOptionsView, str, userLoginListener));
    }
}
