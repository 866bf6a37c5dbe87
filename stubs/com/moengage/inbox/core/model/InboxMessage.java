/*
 * Stand-in for the MoEngage inbox's InboxMessage (the tree holds other inbox parts, not this): one stored push
 * message, with its texts, actions, times (ISO 8601), media and whole payload.
 */
package com.moengage.inbox.core.model;

import com.moengage.inbox.core.model.actions.Action;

import org.json.JSONObject;

import java.util.List;

public class InboxMessage {
    private final long id;
    private final String campaignId;
    private final TextContent textContent;
    private final List<Action> action;
    private boolean isClicked;
    private final String tag;
    private final String receivedTime;
    private final String expiry;
    private final MediaContent mediaContent;
    private final JSONObject payload;

    public InboxMessage(long id, String campaignId, TextContent textContent, List<Action> action, boolean isClicked,
                        String tag, String receivedTime, String expiry, MediaContent mediaContent,
                        JSONObject payload) {
        this.id = id;
        this.campaignId = campaignId;
        this.textContent = textContent;
        this.action = action;
        this.isClicked = isClicked;
        this.tag = tag;
        this.receivedTime = receivedTime;
        this.expiry = expiry;
        this.mediaContent = mediaContent;
        this.payload = payload;
    }

    public long getId() {
        return id;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public TextContent getTextContent() {
        return textContent;
    }

    public List<Action> getAction() {
        return action;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public String getTag() {
        return tag;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public String getExpiry() {
        return expiry;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
