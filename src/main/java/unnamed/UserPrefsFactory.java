/*
 * Zero-argument Kotlin function that AccountDataSource passes to LazyKt.lazy; each invoke builds a
 * new LocalNotificationHelper from the stored context, and the lazy wrapper calls it only once.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class UserPrefsFactory extends Lambda<LocalNotificationHelper> implements Function0<LocalNotificationHelper> {

    public final Context context;

    public UserPrefsFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final LocalNotificationHelper invoke() {
        return new LocalNotificationHelper(this.context);
    }
}
