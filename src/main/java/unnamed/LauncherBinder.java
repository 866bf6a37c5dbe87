/*
 * Declares a single callback that receives a LauncherActivity to bind.
 */
package unnamed;

import com.lormevan.consumer.activity.LauncherActivity;

public interface LauncherBinder {
    void bindLauncher(LauncherActivity launcherActivity);
}
