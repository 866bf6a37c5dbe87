package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.saved_hotels_v2.ui.SavedHotelsActivity;

/**
 * Intent that opens the saved hotels screen.
 */
public class SavedHotelsIntentFactory {

    public Intent createIntent(Context context) {
        return new Intent(context, SavedHotelsActivity.class);
    }

    public Intent buildIntent(Context context) {
        return createIntent(context);
    }
}
