/*
 * Static facade over the AnalyticsTracker singleton. initTracker configures it with the ga_tracker
 * XML resource, and the other two methods forward intents and the tracking-id lookup to the same
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.core.R;

public final class AnalyticsUtil {
    public static final void initTracker(Application application) {
        // A null application fails here with a Kotlin null-check exception, before the tracker is
        // touched.
        Intrinsics.checkNotNullParameter(application, "application");
        AnalyticsTracker.INSTANCE.initTracker(application, R.xml.ga_tracker);
    }

    public static final void trackIntent(Context context, Intent intent) {
        AnalyticsTracker.INSTANCE.trackIntent(context, intent);
    }

    public static final String getTrackingId() {
        return AnalyticsTracker.INSTANCE.getTrackingId();
    }
}
