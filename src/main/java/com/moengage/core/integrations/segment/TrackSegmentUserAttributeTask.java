/*
 * Applies a Segment identify payload to the current user: it stores any Segment anonymous id,
 * sends date-like string values as ISO date attributes, and then sends the rest of the map as
 * regular user attributes. execute runs these steps in that order on the same map, and any
 * exception stops the remaining steps and is only logged.
 */
package com.moengage.core.integrations.segment;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class handles tracking of user attributes sent by segment.
 * The segment anonymous id is saved, date attributes are tracked as ISO dates
 * and the remaining attributes are tracked as user attributes.
 */
public class TrackSegmentUserAttributeTask extends SDKTask {

    public static final String TAG = "Core_TrackSegmentUserAttributeTask";

    public Map<String, Object> userAttributesMap;

    public TrackSegmentUserAttributeTask(Context context, Map<String, Object> userAttributesMap) {
        super(context);
        this.userAttributesMap = userAttributesMap;
    }

    private void trackSegmentId() {
        try {
            // The id entry is cast to String; a non-String value throws, is caught here, and
            // execute carries on. The entry is not removed here, so it is also sent along with the
            // other attributes.
            if (userAttributesMap.containsKey("USER_ATTRIBUTE_SEGMENT_ID")) {
                String segmentId
                        = (String) userAttributesMap.get("USER_ATTRIBUTE_SEGMENT_ID");
                if (!MoEUtils.isEmptyString(segmentId)) {
                    ConfigurationProvider.getInstance(context)
                            .saveSegmentAnonymousId(segmentId);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + " trackSegmentId() : ", e);
        }
    }

    @Override
    public String getTaskTag() {
        return "TRACK_USER_ATTRIBUTE_SEGMENT";
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v(TAG + " execute() : Transforming identifiers to MoEngage"
                    + " format.");
            trackSegmentId();
            List<String> datePropertyList = new ArrayList<>();
            for (Map.Entry<String, Object> entry : userAttributesMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String && MoEUtils.isDate((String) value)) {
                    MoEHelper.getInstance(context).setUserAttributeISODate(key,
                            value.toString());
                    datePropertyList.add(key);
                }
            }
            // Keys are removed after the loop rather than inside it, so the map is not modified
            // while its entry set is being iterated; the removal also changes the caller's map,
            // because this field holds that reference.
            for (String datePropertyKey : datePropertyList) {
                userAttributesMap.remove(datePropertyKey);
            }
            // Only non-date values remain; for a map of name and a date-string joined, joined was
            // already sent as an ISO date above and only name is sent here.
            MoEHelper.getInstance(context).setUserAttribute(userAttributesMap);
        } catch (Exception e) {
            Logger.e(TAG + " execute() : Exception ", e);
        }
        return null;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }
}
