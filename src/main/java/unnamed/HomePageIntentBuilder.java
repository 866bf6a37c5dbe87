package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The intent that brings the user back to the home page, on top of any screens stacked above it.
 * The source names the screen that opened it.
 */
public final class HomePageIntentBuilder {

    public Intent createIntent(Context context, String source) {
        Intent intent = new AuthRedirectHandler().createHomeIntentWithFlags(context, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        return intent;
    }
}
