/*
 * Builds intents that open the home activity, and restarts an activity into it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.home.v2.view.HomeActivityV2;

public class AuthRedirectHandler {

    public Intent createHomeIntent(Context context) {
        return new Intent(context, HomeActivityV2.class);
    }

    public Intent createHomeIntentWithFlags(Context context, int flags) {
        Intent intent = createHomeIntent(context);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(flags);
        return intent;
    }

    public void restartToHome(Activity activity) {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing home instance forward and removes the
        // activities above it. Finishing first and passing 0, 0 to overridePendingTransition drops
        // the transition animation.
        Intent intent = new AuthRedirectHandler().createHomeIntentWithFlags(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
    }

}
