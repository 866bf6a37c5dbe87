package unnamed;

import android.content.Context;

/**
 * Builds the notification helper for AccountDataSource's userPrefs.
 */
public final class UserPrefsFactory extends mi3<LocalNotificationHelper> implements gv1<LocalNotificationHelper> {

    public final Context context;

    public UserPrefsFactory(Context context) {
        super(0);
        this.context = context;
    }

    /**
     * Each call builds a new helper from the stored context.
     */
    @Override
    public final LocalNotificationHelper invoke() {
        return new LocalNotificationHelper(this.context);
    }
}
