/*
 * Holds one trigger campaign as parsed from the sync response: its identity, the whole campaign
 * JSON, the display payload, Rules from the server and State for display history. The no-argument
 * constructor always creates Rules, State and both JSON objects, so the parser can assign nested
 * fields without null checks. The class is Parcelable, and the Parcel constructor must read fields
 * in exactly the order writeToParcel writes them. A Parcel carries no field names, so any mismatch
 * shifts every later value.
 */
package com.moengage.addon.trigger;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

import org.json.JSONObject;

public class TriggerMessage implements Parcelable {

    //db properties.
    public long _id;
    /**
     * Set from campaign_id, and DTNetworkTask sends it as campaign_id in the segment request.
     */
    public String campaignId;
    public String triggerEventName;
    public String campaignType;
    /**
     * Content to display, replaced by the server's payload after a positive segment check.
     */
    public JSONObject payload;
    /**
     * The whole campaign JSON from the sync response, including keys such as condition that are
     * not copied into other fields.
     */
    public JSONObject campaignPayload;


    //rules
    public Rules rules;

    public static class Rules {
        /**
         * Stays -1 when the sync entry has no expiry key, while the other rule fields default to 0
         * or false.
         */
        public long expiryTime = -1;
        public long maxCount;
        public long showDelay;
        public long minimumDelay;
        public boolean shouldIgnoreDND;
        public boolean shouldShowOffline;
        public long maxSyncDelay;
        /**
         * Parsed with getInt but stored as a long, and written to the Parcel as a long.
         */
        public long priority;
    }

    //state
    public State state;

    public static class State {
        public long lastShowTime;
        public long showCount;
        public long lastUpdatedTime;
        public boolean isActive;
        /**
         * Taken from the status key, which the sync entry must contain.
         */
        public String status;
    }

    public TriggerMessage() {
        rules = new Rules();
        state = new State();
        payload = new JSONObject();
        campaignPayload = new JSONObject();
    }

    /**
     * Logs a readable summary for debugging. The condition block is included only when the
     * campaign JSON has it, and any JSON error is logged instead of thrown.
     */
    public void dump() {
        try {
            StringBuilder builder = new StringBuilder("TriggerMessage: Details -> \n");

            builder.append("\n campaign-id: ").append(campaignId);
            builder.append("\n trigger event: ").append(triggerEventName);

            if (rules != null) {
                builder.append("\n expiry time: ").append(rules.expiryTime);
                builder.append("\n max show count: ").append(rules.maxCount);
                builder.append("\n minimum delay: ").append(rules.minimumDelay);
                builder.append("\n priority: ").append(rules.priority);
                builder.append("\n shouldIgnoreDND: ").append(rules.shouldIgnoreDND);
                builder.append("\n shouldShowOffline: ").append(rules.shouldShowOffline);
                builder.append("\n show delay: ").append(rules.showDelay);
                builder.append("\n max sync delay: ").append(rules.maxSyncDelay);
            }
            if (state != null) {
                builder.append("\n last show time: ").append(state.lastShowTime);
                builder.append("\n last updated time: ").append(state.lastUpdatedTime);
                builder.append("\n show count: ").append(state.showCount);
                builder.append("\n status: ").append(state.status);
            }

            if (payload != null) {
                builder.append("\n push payload: ").append(payload.toString());
            }

            if (campaignPayload != null) {
                if (campaignPayload.has("condition")) {
                    builder.append("\n conditions: ").append(campaignPayload.getJSONObject("condition").toString());
                }
            }
            Logger.v(builder.toString());

        } catch (Exception e) {
            Logger.e("TriggerMessage dump() : ", e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this._id);
        dest.writeString(this.campaignId);
        dest.writeString(this.triggerEventName);
        dest.writeString(this.campaignType);
        // The JSON objects are written as strings and rebuilt with new JSONObject when read.
        dest.writeString(this.payload.toString());
        dest.writeString(this.campaignPayload.toString());

        if (rules != null) {
            dest.writeLong(this.rules.maxCount);
            dest.writeLong(this.rules.showDelay);
            dest.writeLong(this.rules.minimumDelay);
            // Booleans are written as the ints 1 or 0, and the reader maps only 1 back to true.
            dest.writeInt(this.rules.shouldShowOffline ? 1 : 0);
            dest.writeLong(this.rules.maxSyncDelay);
            dest.writeLong(this.rules.expiryTime);
            dest.writeLong(this.rules.priority);
            dest.writeInt(this.rules.shouldIgnoreDND ? 1 : 0);
        }
        if (state != null) {
            dest.writeLong(this.state.lastShowTime);
            dest.writeLong(this.state.showCount);
            dest.writeLong(this.state.lastUpdatedTime);
            dest.writeInt(this.state.isActive ? 1 : 0);
            dest.writeString(this.state.status);
        }
    }

    public TriggerMessage(Parcel in) {
        // This constructor does not call the no-argument one, so Rules and State are created here
        // before any field is read into them.
        if (rules == null) {
            rules = new Rules();
        }

        if (state == null) {
            state = new State();
        }

        // If any read fails, the error is logged and the remaining fields keep their defaults, and
        // the partly filled object is still returned.
        try {
            _id = in.readLong();
            campaignId = in.readString();
            triggerEventName = in.readString();
            campaignType = in.readString();
            payload = new JSONObject(in.readString());
            campaignPayload = new JSONObject(in.readString());


            rules.maxCount = in.readLong();
            rules.showDelay = in.readLong();
            rules.minimumDelay = in.readLong();
            rules.shouldShowOffline = in.readInt() == 1;
            rules.maxSyncDelay = in.readLong();
            rules.expiryTime = in.readLong();
            rules.priority = in.readLong();
            rules.shouldIgnoreDND = in.readInt() == 1;


            // read in the same order as writeToParcel writes
            state.lastShowTime = in.readLong();
            state.showCount = in.readLong();
            state.lastUpdatedTime = in.readLong();
            state.isActive = in.readInt() == 1;
            state.status = in.readString();
        } catch (Exception e) {
            Logger.e("TriggerMessage : TriggerMessage() : ", e);
        }
    }

    /**
     * Required by Parcelable; each message is built through the Parcel constructor.
     */
    public static final Creator<TriggerMessage> CREATOR = new Creator<TriggerMessage>() {
        @Override
        public TriggerMessage createFromParcel(Parcel source) {
            return new TriggerMessage(source);
        }

        @Override
        public TriggerMessage[] newArray(int size) {
            return new TriggerMessage[size];
        }
    };
}
