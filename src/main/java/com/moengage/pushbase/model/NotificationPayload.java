/*
 * Mutable holder for the parsed fields of one push notification, kept next to the raw Bundle it
 * came from. The constructor sets only the Bundle. Every other field is assigned from outside, and
 * the defaults below stay in place when nothing assigns them. toString prints all fields, the raw
 * Bundle included, as JSON-style text for logs.
 */
package com.moengage.pushbase.model;

import android.os.Bundle;

import com.moengage.core.SdkConfig;

import java.util.List;

public class NotificationPayload {

    public Bundle payload;
    public String notificationType;
    public NotificationText text;
    public String imageUrl;
    public String channelId;
    public String defaultAction;
    public List<ActionButton> actionButtonList;
    public long inboxExpiry;
    public String campaignId;
    public boolean enableDebugLogs;
    /**
     * Stays -1 until a dismiss time is assigned.
     */
    public long autoDismissTime = -1;
    /**
     * True by default, so an instance that is never told otherwise is dismissed on click.
     */
    public boolean shouldDismissOnClick = true;
    public boolean pushToInbox;
    public boolean shouldIgnoreInbox;
    /**
     * This tag is kept when the payload assigns no other.
     */
    public String campaignTag = "general";
    public boolean isRichPush;
    public String largeIconUrl;
    public String sound;
    public boolean isPersistent;
    /**
     * Read from the global SdkConfig push settings each time an instance is built, so a config
     * change affects only payloads created after it.
     */
    public boolean shouldShowMultipleNotification = SdkConfig.getConfig().pushConfig.shouldShowMultiplePushInDrawer;

    public NotificationPayload(Bundle payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "{\n" +
                "\"notificationType\": \"" + notificationType + "\" ,\n" +
                " \"text\": " + text + ",\n" +
                " \"imageUrl\": \"" + imageUrl + "\" ,\n" +
                " \"channelId\": \"" + channelId + "\" ,\n" +
                " \"defaultAction\": \"" + defaultAction + "\" ,\n" +
                " \"inboxExpiry\": " + inboxExpiry + ",\n" +
                " \"campaignId\": \"" + campaignId + "\" ,\n" +
                " \"actionButtonList\": " + actionButtonList + ",\n" +
                " \"enableDebugLogs\": " + enableDebugLogs + ",\n" +
                " \"payload\": " + payload + ",\n" +
                " \"autoDismissTime\": " + autoDismissTime + ",\n" +
                " \"shouldDismissOnClick\": " + shouldDismissOnClick + ",\n" +
                " \"pushToInbox\": " + pushToInbox + ",\n" +
                " \"shouldIgnoreInbox\": " + shouldIgnoreInbox + ",\n" +
                " \"campaignTag\": \"" + campaignTag + "\" ,\n" +
                " \"isRichPush\": " + isRichPush + ",\n" +
                " \"isPersistent\": " + isPersistent + ",\n" +
                " \"shouldShowMultipleNotification\": " + shouldShowMultipleNotification + ",\n" +
                " \"largeIconUrl\": \"" + largeIconUrl + "\" ,\n" +
                " \"sound\": \"" + sound + "\" ,\n" +
                "}";
    }
}
