/*
 * Static wrappers over SdkCore, locked on the class, for initialising with the Application and
 * reading the session id, plus a Listener callback interface for start, message and stop.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;

@SuppressLint("Registered")
public class SdkHelper {

    public static synchronized void init(Application app) {
        SdkCore.init(app);
    }

    public static synchronized String getSessionId() {
        return SdkCore.getSessionId();
    }

    public interface Listener {
        void onStart();
        void onMessage(String message);
        void  onStop();
    }
}
