/*
 * Zero-argument function handed to kotlin lazy; each invoke builds a new analytics object, and
 * lazy keeps the first one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManagerInitializer extends Lambda<LocalNotificationAnalytics> implements Function0<LocalNotificationAnalytics> {
    public static final ManagerInitializer INSTANCE = new ManagerInitializer();

    public ManagerInitializer() {
        super(0);
    }

    @Override
    public final LocalNotificationAnalytics invoke() {
        return new LocalNotificationAnalytics();
    }
}
