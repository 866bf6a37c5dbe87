/*
 * Stores an error message and a timestamp in seconds as a small JSON file, read and written by
 * file name through InstrumentUtility. A log is either created from a message or loaded from an
 * existing file, and save writes it only when both fields are present.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorLog {

    public String fileName;

    public Long timestamp;
    public String errorMessage;

    public ErrorLog(String errorMessage) {
        // The timestamp is in seconds, not milliseconds; a timestamp of 42 gives the name
        // "error_log_42.json".
        timestamp = System.currentTimeMillis() / 1000;
        this.errorMessage = errorMessage;
        this.fileName = new StringBuffer()
                .append("error_log")
                .append("_")
                .append(timestamp)
                .append(".json").toString();
    }

    public ErrorLog(File file) {
        fileName = file.getName();
        // If no JSON comes back, both fields stay null and isValid is false; otherwise a missing
        // timestamp reads as 0.
        JSONObject jsonObject = InstrumentUtility.readFile(fileName, true);
        if (jsonObject != null) {
            timestamp = jsonObject.optLong("timestamp", 0L);
            errorMessage = jsonObject.optString("error_message", null);
        }
    }

    public boolean isValid() {
        return errorMessage != null &&
                timestamp != null;
    }

    public void delete() {
        InstrumentUtility.deleteFile(this.fileName);
    }

    public void save() {
        if (isValid()) {
            InstrumentUtility.writeFile(fileName, toString());
        }
    }

    /**
     * Orders newer logs first, and a log without a timestamp sorts ahead of the other.
     */
    public int compareByTimestamp(ErrorLog errorLog) {
        if (this.timestamp == null)
            return -1;
        if (errorLog.timestamp == null)
            return 1;
        return errorLog.timestamp.compareTo(this.timestamp);
    }

    @Override
    public String toString() {
        JSONObject jsonObject = toJson();
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.toString();
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (timestamp != null) {
                jsonObject.put("timestamp", timestamp);
            }
            // A null message removes the key, so it is left out of the JSON.
            jsonObject.put("error_message", errorMessage);
            return jsonObject;
        } catch (JSONException exception) {
            return null;
        }
    }
}
