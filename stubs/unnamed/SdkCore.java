// Stand-in for the bot-detection sensor SDK behind SdkHelper (not served), under the name SdkHelper
// uses: it starts no sensors and collects nothing, so the sensor data sent with requests is empty.
package unnamed;

import android.app.Application;

public final class SdkCore {

    private SdkCore() {
    }

    public static void init(Application app) {
    }

    public static String getSessionId() {
        return "";
    }
}
