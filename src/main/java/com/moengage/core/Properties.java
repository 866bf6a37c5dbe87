/*
 * Accumulates event or user attributes into a single PayloadBuilder through chained calls,
 * filtering values by type and routing dates and locations to their dedicated PayloadBuilder
 * methods. addAttribute checks the type before addAttributeInternal dispatches, while the date
 * helpers write straight to the payload. The same PayloadBuilder is handed out by getPayload, so
 * the collected attributes are read from it once chaining is done.
 */
package com.moengage.core;

import android.location.Location;

import com.moe.pushlibrary.PayloadBuilder;
import com.moe.pushlibrary.models.GeoLocation;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Properties {
    /**
     * Created once per instance; every add method writes into this same object.
     */
    public PayloadBuilder payloadBuilder;

    public static final String TAG = "Core_Properties";

    public Properties() {
        payloadBuilder = new PayloadBuilder();
    }

    /**
     * Returns true if attribute value's data type is accepted by the SDK.
     * <p>
     * The accepted data types are: String, Integer, Long, Double, Float,
     * Boolean, Date, GeoLocation, JSONArray, JSONObject and Location.
     *
     * @return true if value's type is acceptable else false.
     */
    private boolean isAcceptedDataType(Object object) {
        // A null value matches none of these instanceof checks, so addAttribute drops null values
        // silently.
        return object instanceof String ||
                object instanceof Integer ||
                object instanceof Long ||
                object instanceof Double ||
                object instanceof Float ||
                object instanceof Boolean ||
                object instanceof Date ||
                object instanceof GeoLocation ||
                object instanceof JSONArray ||
                object instanceof JSONObject ||
                object instanceof Location;
    }

    /**
     * Expects a value that already passed isAcceptedDataType. An empty attribute name is dropped,
     * and any exception from PayloadBuilder is logged and swallowed, so a failed attribute never
     * breaks the chain.
     */
    private void addAttributeInternal(String attribute, Object value) {
        try {
            if (MoEUtils.isEmptyString(attribute)) {
                return;
            }

            // GeoLocation, Date and Location each get their own builder method. All remaining
            // accepted types, such as strings, numbers, booleans and JSON values, go through
            // putAttrObject.
            if (value instanceof GeoLocation) {
                payloadBuilder.putAttrLocation(attribute, (GeoLocation) value);
            } else if (value instanceof Date) {
                payloadBuilder.putAttrDate(attribute, (Date) value);
            }  else if (value instanceof Location) {
                payloadBuilder.putAttrLocation(attribute, (Location) value);
            } else {
                payloadBuilder.putAttrObject(attribute, value);
            }
        } catch (Exception e) {
            Logger.e(TAG + " addAttributeInternal() : ", e);
        }
    }

    /**
     * Add event/user attribute.
     * <p>
     * The accepted data types are: String, Integer, Long, Double, Float,
     * Boolean, Date, GeoLocation, JSONArray, JSONObject and Location.
     *
     * @param attribute Name of the attribute.
     * @param value     Value to be set to the attribute.
     * @return Properties object to add more attributes
     */
    public Properties addAttribute(String attribute, Object value) {
        // Values of other types, for example a Short or a Map, are ignored without logging, and
        // the chain continues.
        if (isAcceptedDataType(value))
            addAttributeInternal(attribute, value);
        return this;

    }

    /**
     * Add date epoch value as attribute value.
     *
     * @param attribute Name of the attribute.
     * @param epoch     Epoch time
     * @return Properties object to add more attributes.
     */
    public Properties addDateEpoch(String attribute, long epoch) {
        // Unlike addAttribute, no name or value check is done here; the values go straight to
        // PayloadBuilder.
        payloadBuilder.putAttrDateEpoch(attribute, epoch);
        return this;
    }

    /**
     * Add date ISO 8601 formatted string value
     *
     * @param attribute     Name of the attribute.
     * @param dateIso8601   ISO 8601 formatted date string
     * @return Properties object to add more attributes
     */
    public Properties addDateIso(String attribute, String dateIso8601) {
        payloadBuilder.putAttrISO8601Date(attribute, dateIso8601);
        return this;
    }

    /**
     * Returns the field itself, not a copy, so later add calls still change what the caller holds.
     */
    public PayloadBuilder getPayload() {
        return payloadBuilder;
    }

    /**
     * Marks the event as non-interactive.
     *
     * @return Properties object.
     */
    public Properties setNonInteractive() {
        payloadBuilder.setNonInteractive();
        return this;
    }
}
