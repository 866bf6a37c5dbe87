/*
 * Tracks one event received from Segment by converting its JSON attributes into a Properties
 * payload and passing it, with the event name, to MoEHelper.trackEvent. execute drives the flow:
 * it transforms the attributes, stops if the transform failed, and otherwise tracks the event and
 * marks the inherited taskResult successful. Every failure is caught and logged, so execute always
 * returns taskResult rather than throwing.
 */
package com.moengage.core.integrations.segment;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.Properties;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Converts the payload sent by segment for tracking into MoEngage format.
 */
public class TrackSegmentEventTask extends SDKTask {

    public static final String TAG = "Core_TrackSegmentEventTask";

    public String eventName;

    public JSONObject eventAttributes;

    public TrackSegmentEventTask(Context context, String eventName, JSONObject moEngageAttributes) {
        super(context);
        this.eventName = eventName;
        this.eventAttributes = moEngageAttributes;
    }

    private Properties transformEventAttributesToMoEngageFormat(JSONObject eventAttributes) {
        try {
            Logger.v(TAG + " transformEventAttributesToMoEngageFormat() : Transforming track "
                    + "properties  to MoEngage format");
            Properties payload = new Properties();
            Iterator<String> eventAttributeKeys = eventAttributes.keys();
            while (eventAttributeKeys.hasNext()) {
                String key = eventAttributeKeys.next();
                // Each value is sorted by type: strings that MoEUtils.isDate accepts are added as
                // ISO date attributes, and every other value goes to addAttribute as it is.
                Object value = eventAttributes.get(key);
                if (value instanceof String) {
                    if (!MoEUtils.isDate((String) value)) {
                        payload.addAttribute(key, value);
                    } else {
                        payload.addDateIso(key, (String) value);
                    }
                } else {
                    payload.addAttribute(key, value);
                }
            }
            return payload;
        } catch (Exception e) {
            Logger.e(TAG + " transformEventAttributesToMoEngageFormat() : ");
            return null;
        }
    }

    @Override
    public String getTaskTag() {
        return "TRACK_EVENT_SEGMENT";
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v(TAG + " execute() : Started Execution");
            Properties payload = transformEventAttributesToMoEngageFormat(eventAttributes);
            if (payload == null) {
                Logger.e(TAG + " execute() : Could not parse segment payload.");
                // Returned without calling setIsSuccess(true), so the result does not report
                // success.
                return taskResult;
            }
            MoEHelper.getInstance(context).trackEvent(eventName, payload);
            Logger.v(TAG + " execute() : Completed Execution");
            taskResult.setIsSuccess(true);
        } catch (Exception e) {
            Logger.e(TAG + " execute() : Exception: ", e);
        }
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }
}
