/*
 * Supplies the application context as a no-argument Kotlin function, so it can feed a lazy
 * initializer; INSTANCE is the shared instance, and both getters read the AppController singleton
 * on every call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.app.Application;
import android.content.Context;

import com.lormevan.consumer.AppController;

public final class AppContextProvider extends Lambda<Context> implements Function0<Context> {
	
	public static final AppContextProvider INSTANCE = new AppContextProvider();

	@Override
	public final Context invoke() {
		return AppController.getInstance().getApplicationContext();
	}

	public AppContextProvider() {
		// The arity passed to Lambda is 0, matching Function0.
		super(0);
	}

	// Names the callers use for the application and its context.
	public final Context getContext() {
		return invoke();
	}

	public final Application getApplication() {
		return AppController.getInstance();
	}
}
