/*
 * Stand-in for the MoEngage SDK's PayloadBuilder (outside code that the tree holds only in part): collects an
 * event's or user's attributes into one JSON object; dates are kept as epoch milliseconds and
 * locations as "latitude,longitude".
 */
package com.moe.pushlibrary;

import android.location.Location;

import com.moe.pushlibrary.models.GeoLocation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadBuilder {

    private final JSONObject attributes = new JSONObject();
    private final JSONObject dates = new JSONObject();
    private final JSONObject locations = new JSONObject();
    private boolean nonInteractive;

    public PayloadBuilder putAttrObject(String name, Object value) throws JSONException {
        attributes.put(name, value);
        return this;
    }

    public PayloadBuilder putAttrDate(String name, Date value) throws JSONException {
        return putAttrDateEpoch(name, value.getTime());
    }

    public PayloadBuilder putAttrDateEpoch(String name, long epochMillis) {
        try {
            dates.put(name, epochMillis);
        } catch (JSONException ignored) {
            // A null name is not stored.
        }
        return this;
    }

    /** An ISO 8601 date that does not parse is left out. */
    public PayloadBuilder putAttrISO8601Date(String name, String iso8601) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return putAttrDateEpoch(name, format.parse(iso8601).getTime());
        } catch (ParseException | NullPointerException e) {
            return this;
        }
    }

    public PayloadBuilder putAttrLocation(String name, GeoLocation value) throws JSONException {
        locations.put(name, value.latitude + "," + value.longitude);
        return this;
    }

    public PayloadBuilder putAttrLocation(String name, Location value) throws JSONException {
        return putAttrLocation(name, new GeoLocation(value.getLatitude(), value.getLongitude()));
    }

    public PayloadBuilder setNonInteractive() {
        nonInteractive = true;
        return this;
    }

    public JSONObject build() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("attributes", attributes);
            payload.put("dates", dates);
            payload.put("locations", locations);
            payload.put("non_interactive", nonInteractive);
        } catch (JSONException ignored) {
            // Fixed keys and non-null values cannot fail.
        }
        return payload;
    }
}
