package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.moengage.pushbase.MoEPushHelper;

/**
 * Takes a push payload for AccountDataSource's environment: a payload from the MoEngage platform is
 * handed to MoEngage's push handling and counts as consumed; any other is left to the caller.
 */
public final class DeviceInfoProvider implements AppConfig4 {
    public final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean consume(Bundle appConfigBundle) {
        MoEPushHelper helper = MoEPushHelper.getInstance();
        if (!helper.isFromMoEngagePlatform(appConfigBundle)) {
            return false;
        }
        helper.handlePushPayload(context, appConfigBundle);
        return true;
    }
}
