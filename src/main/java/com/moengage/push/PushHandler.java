/*
 * Contract for a push-token module loaded by class name: PushManager forwards token refreshes and
 * registration requests to it, and it takes push payloads as either a map or a Bundle.
 */
package com.moengage.push;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public interface PushHandler {

    @Deprecated
    void handlePushPayload(Context context, Map<String, String> pushPayload);

    @Deprecated
    void handlePushPayload(Context context, Bundle extras);

    void passPushToken(Context context, String pushToken);

    void registerForPushToken(Context context);
}
