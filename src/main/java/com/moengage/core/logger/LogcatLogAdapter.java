/*
 * LogAdapter whose isLoggable gates on SDK config and build type, and whose log dispatches only
 * priority 5 to logVerbose.
 */
package com.moengage.core.logger;

import android.util.Log;
import com.moengage.core.MoEUtils;
import com.moengage.core.MoEngage;
import com.moengage.core.SdkConfig;

public class LogcatLogAdapter implements LogAdapter {

    @Override
    public boolean isLoggable(int logLevel, String tag) {
        // The tag is ignored. With config logLevel 3, priorities 0 to 3 pass and 4 or 5 are
        // rejected, provided signed-build logging is on or the build is debug.
        return (SdkConfig.getConfig().isLogEnabledForSignedBuild || MoEngage.isDebugBuild()) && SdkConfig.getConfig().logLevel >= logLevel;
    }

    @Override
    public void log(int logLevel, String tag, String message) {
        try {
            if (MoEUtils.isEmptyString(message)) {
                return;
            }
            // Any level other than 5 falls through the switch and produces nothing.
            switch (logLevel) {
                case 5:
                    logVerbose(tag, message);
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    private void logVerbose(String tag, String message) {
        // Long messages are processed in chunks of 4000 characters.
        if (message.length() > 4000) {
            Log.v(tag, message.substring(0, 4000));
            // Recurses on the remainder: a 9000-character message recurses with 5000, then with
            // 1000, and stops.
            logVerbose(tag, message.substring(4000));
        } else {
            Log.v(tag, message);
        }
    }
}
