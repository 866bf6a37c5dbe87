/*
 * Converts between InboxMessage and its stored forms. It maps InboxMessage to core InboxData for
 * writing, and MESSAGES cursor rows back to InboxMessage for reading. On read, the stored JSON
 * payload supplies the title, text, image and a single navigation action. The id, clicked flag,
 * tag, times and campaign id come from fixed column indexes. A row that fails to parse is logged
 * and dropped, so one bad row does not fail the whole list.
 */
package com.moengage.inbox.core.internal.repository.local;

import android.database.Cursor;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.InboxData;
import com.moengage.core.internal.utils.ISO8601Utils;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.core.model.MediaContent;
import com.moengage.inbox.core.model.TextContent;
import com.moengage.inbox.core.model.actions.Action;
import com.moengage.inbox.core.model.actions.NavigationAction;
import com.moengage.inbox.core.model.enums.ActionType;
import com.moengage.inbox.core.model.enums.MediaType;
import com.moengage.inbox.core.model.enums.NavigationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MarshallingHelper {
    private final String tag;

    public MarshallingHelper() {
        this.tag = "InboxCore_1.0.00_MarshallingHelper";
    }

    /**
     * Clicked becomes 1 or 0. Received time is stored as milliseconds and expiry as seconds, both
     * parsed from ISO strings. The payload is stored as its JSON text.
     */
    public final InboxData inboxMessageToInboxData(InboxMessage inboxMessage) {
        return new InboxData(
                inboxMessage.getId(),
                inboxMessage.getCampaignId(),
                inboxMessage.isClicked() ? 1 : 0,
                inboxMessage.getTag(),
                MoEUtils.milliSecondsFromIsoString(inboxMessage.getReceivedTime()),
                MoEUtils.secondsFromIsoString(inboxMessage.getExpiry()),
                inboxMessage.getPayload().toString()
        );
    }

    /**
     * Expects the cursor on its first row; the do-while reads that row before advancing. With 3
     * rows where the second fails to parse, the list holds 2 messages.
     */
    public final List<InboxMessage> cursorToMessages(Cursor cursor) {
        ArrayList<InboxMessage> messages = new ArrayList<>(cursor.getCount());
        do {
            InboxMessage inboxMessage = cursorToMessage(cursor);
            if (inboxMessage != null) {
                messages.add(inboxMessage);
            }
        } while (cursor.moveToNext());
        return messages;
    }

    private InboxMessage cursorToMessage(Cursor cursor) {
        try {
            String messagePayload = cursor.getString(LocalRepositoryImplKt.COLUMN_INDEX_MSG_DETAILS);
            final JSONObject messageJson = new JSONObject(messagePayload);
            String campaignId = cursor.getString(LocalRepositoryImplKt.COLUMN_INDEX_MSG_CAMPAIGN_ID);

            // An empty campaign_id column falls back to gcm_campaign_id in the payload; if that
            // key is also missing, getString throws and the row is dropped.
            if (MoEUtils.isEmptyString(campaignId)) {
                campaignId = messageJson.getString("gcm_campaign_id");
            }
            // gcm_title and gcm_alert are required, while gcm_subtext defaults to an empty string.
            // gtime is read as milliseconds and msgttl as seconds, both formatted as ISO 8601.
            // Clicked is true only when the column holds exactly 1.
            return new InboxMessage(
                    cursor.getLong(LocalRepositoryImplKt.COLUMN_INDEX_ID),
                    campaignId,
                    new TextContent(
                            messageJson.getString("gcm_title"),
                            messageJson.getString("gcm_alert"),
                            messageJson.optString("gcm_subtext", "")
                    ),
                    actionFromPayload(messageJson),
                    cursor.getInt(LocalRepositoryImplKt.COLUMN_INDEX_MSG_CLICKED) == 1,
                    cursor.getString(LocalRepositoryImplKt.COLUMN_INDEX_MSG_TAG),
                    ISO8601Utils.format(new Date(cursor.getLong(LocalRepositoryImplKt.COLUMN_INDEX_GTIME))),
                    ISO8601Utils.format(new Date(cursor.getLong(LocalRepositoryImplKt.COLUMN_INDEX_MSG_TTL) * 1000L)),
                    mediaFromPayload(messageJson),
                    messageJson
            );
        } catch (Exception e) {
            Logger.e(tag + " cursorToMessage() : ", e);
            return null;
        }
    }

    /**
     * Returns image media when gcm_image_url exists, otherwise null.
     */
    private MediaContent mediaFromPayload(JSONObject payload) throws JSONException {
        if (payload.has("gcm_image_url")) {
            return new MediaContent(
                    MediaType.IMAGE,
                    payload.getString("gcm_image_url"));
        }
        return null;
    }

    private List<Action> actionFromPayload(JSONObject payload) throws JSONException {
        Logger.v(tag + " actionFromPayload() : " + payload.toString());
        NavigationType navigationType;
        // The type is chosen in order: gcm_webNotification gives DEEP_LINK, else a gcm_webUrl key
        // gives RICH_LANDING, else SCREEN_NAME. A payload lacking gcm_notificationType throws, and
        // its row is dropped.
        if ("gcm_webNotification".equals(payload
                .getString("gcm_notificationType"))) {
            navigationType = NavigationType.DEEP_LINK;
        } else if (payload.has("gcm_webUrl")) {
            navigationType = NavigationType.RICH_LANDING;
        } else {
            navigationType = NavigationType.SCREEN_NAME;
        }

        String navDataKey;
        // DEEP_LINK prefers moe_webUrl and falls back to gcm_webUrl; a missing required key
        // throws.
        switch (navigationType) {
            case SCREEN_NAME:
                navDataKey = payload.getString("gcm_activityName");
                break;
            case RICH_LANDING:
                navDataKey = payload.getString("gcm_webUrl");
                break;
            default:
                if (payload.has("moe_webUrl")) {
                    navDataKey = payload.getString("moe_webUrl");
                } else {
                    navDataKey = payload.getString("gcm_webUrl");
                }
        }
        // The result is always a one-element immutable list, and the whole payload is attached as
        // a map.
        return Collections.<Action>singletonList(new NavigationAction(
                ActionType.NAVIGATION,
                navigationType,
                navDataKey,
                MoEUtils.jsonToMap(payload)
        ));
    }
}
