/*
 * Connects the push module's rich-notification hook to this module's controller, first filtering
 * out payloads that are not rich pushes or whose templates are unsupported, and only then
 * delegating building to the controller singleton.
 */
package com.moengage.richnotification;

import android.content.Context;

import com.moengage.pushbase.model.NotificationMetaData;
import com.moengage.pushbase.model.NotificationPayload;
import com.moengage.pushbase.richnotification.RichNotificationHandler;

import kotlin.jvm.internal.Intrinsics;

public final class RichNotificationHandlerImpl implements RichNotificationHandler {

    public boolean buildTemplate(Context context, NotificationMetaData metaData) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(metaData, "metaData");
        NotificationPayload payload = metaData.payload;
        Intrinsics.checkExpressionValueIsNotNull(payload, "metaData.payload");
        // Checking support first means the controller's buildTemplate never receives a payload
        // with an unsupported template.
        if (!isTemplateSupported(payload)) {
            return false;
        }
        return RichNotificationController.Companion.getInstance().buildTemplate(context, metaData);
    }

    public boolean isTemplateSupported(NotificationPayload payload) {
        Intrinsics.checkParameterIsNotNull(payload, "payload");
        // Payloads not flagged as rich push are rejected before the controller is consulted.
        if (!payload.isRichPush) {
            return false;
        }
        return RichNotificationController.Companion.getInstance().isTemplateSupported(payload);
    }
}
