/*
 * Adapts an Activity to the IntentSenderLauncher interface, so code that only knows that interface
 * can start an IntentSender whose result is delivered back to this activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public final class ActivityIntentSenderLauncher implements IntentSenderLauncher {

	public final Activity activity;

	public ActivityIntentSenderLauncher(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void startIntentSender(
			IntentSender intent, int requestCode, Intent fillInIntent,
			int flagsMask, int flagsValues, int extraFlags, Bundle options)
			throws IntentSender.SendIntentException {
		// All arguments are passed through unchanged, so the result arrives at the activity's
		// onActivityResult tagged with requestCode, and a SendIntentException from the platform
		// reaches the caller as is.
		activity.startIntentSenderForResult(intent, requestCode, fillInIntent,
				flagsMask, flagsValues, extraFlags, options);
	}
}
