package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.facebook.login.c;
import com.lormevan.consumer.activity.BaseActivity;

/**
 * Runs a Facebook login that asks for the email permission from the given activity.
 */
public final class FacebookLoginHelper {
	public static final Companion Companion = new Companion();
	public static final String PERMISSION_EMAIL = "email";
	public static final String TAG = "FacebookLogin";
	public final BaseActivity activity;
	public final Lazy callbackManager;

	public static final class Companion {
		public Companion() {
		}

		public final String getTag() {
			return FacebookLoginHelper.TAG;
		}
	}

	public FacebookLoginHelper(BaseActivity baseActivity) {
		Intrinsics.checkNotNullParameter(baseActivity, "activity");
		this.activity = baseActivity;
		// The callback manager is created lazily on first access and then reused.
		this.callbackManager = LazyKt.lazy(new Function0<pb0>() {
			@Override
			public pb0 invoke() {
				return pb0.a.a();
			}
		});
	}

	public final pb0 getCallbackManager() {
		return (pb0) this.callbackManager.getValue();
	}

	/**
	 * Must be forwarded from the activity so the callback manager can deliver the login result.
	 */
	public final void onActivityResult(int i, int i2, Intent intent) {
		DebugLogger.logWithTag(TAG, "Facebook login onActivityResult called in assistance.");
		getCallbackManager().f(i, i2, intent);
	}

	public final void login(rh1<kw3> callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		DebugLogger.logWithTag(TAG, "Facebook login started.");
		c loginManager = c.e();
		pb0 callbackManager = getCallbackManager();
		// Registers the callback before starting login so the result is not missed.
		loginManager.n(callbackManager, callback);
		c.e().j(this.activity, aj0.b(PERMISSION_EMAIL));
	}

	/**
	 * Unregisters the callback from the shared login manager.
	 */
	public final void logOut() {
		c loginManager = c.e();
		pb0 callbackManager = getCallbackManager();
		loginManager.s(callbackManager);
	}
}
