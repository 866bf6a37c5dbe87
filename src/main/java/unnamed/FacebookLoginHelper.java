/*
 * Wraps the Facebook SDK login flow for one activity around a single lazily created
 * CallbackManager. login registers the caller's callback on that manager and then requests the
 * email read permission. The activity must forward its results to onActivityResult so the manager
 * can dispatch them to the callback. logOut unregisters the callback from the same manager.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lormevan.consumer.activity.BaseActivity;

public final class FacebookLoginHelper {
	public static final Companion Companion = new Companion();
	public static final String PERMISSION_EMAIL = "email";
	public static final String TAG = "FacebookLogin";
	public final BaseActivity activity;
	/**
	 * Created on the first getCallbackManager call and reused after that, so registration, result
	 * forwarding and unregistration all target the same manager.
	 */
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
		this.callbackManager = LazyKt.lazy(new Function0<CallbackManager>() {
			@Override
			public CallbackManager invoke() {
				return CallbackManager.Factory.create();
			}
		});
	}

	public final CallbackManager getCallbackManager() {
		return (CallbackManager) this.callbackManager.getValue();
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		DebugLogger.logWithTag(TAG, "Facebook login onActivityResult called in assistance.");
		getCallbackManager().onActivityResult(requestCode, resultCode, intent);
	}

	public final void login(FacebookCallback<LoginResult> callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		DebugLogger.logWithTag(TAG, "Facebook login started.");
		LoginManager loginManager = LoginManager.getInstance();
		CallbackManager callbackManager = getCallbackManager();
		// Registered before the login request starts, so the result has a callback to reach.
		loginManager.registerCallback(callbackManager, callback);
		LoginManager.getInstance().logInWithReadPermissions(this.activity, CollectionsKt.listOf(PERMISSION_EMAIL));
	}

	public final void logOut() {
		LoginManager loginManager = LoginManager.getInstance();
		CallbackManager callbackManager = getCallbackManager();
		// Only detaches the callback; LoginManager's own session sign-out is not called here.
		loginManager.unregisterCallback(callbackManager);
	}
}
