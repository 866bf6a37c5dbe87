package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.api.model.UtmParams;

/**
 * Runs in the background for every push the app receives (all but inbox pushes): the receipt is
 * reported with the push's type, notification id and campaign (utm) parameters.
 */
public class NotificationExtrasProcessor {

    public void process(Bundle extras) {
        if (extras == null) {
            return;
        }
        TrackedJsonObject t = new TrackedJsonObject();
        t.put("notification_type", extras.getString("notification_type", "no_type"));
        t.put("notification_id", extras.getString("notification_id", ""));
        new NotificationEventTracker().putUtmParams(t, UtmParams.parse(new Intent().putExtras(extras)));
        Analytics.getInstance().logEvent("notification_received", t);
    }
}
