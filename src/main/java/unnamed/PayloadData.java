/*
 * Immutable record of a payload received as text or bytes, with its source, start and end times, a
 * status code and a timestamp; AutoValue generates the class and its builder. Because no property
 * is marked nullable, build() requires every setter to have been called first, including both text
 * and payload.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PayloadData {
    public abstract String getText();

    public abstract byte[] getPayload();

    public abstract PayloadSource getSource();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract Integer getStatusCode();

    public abstract long getTimestamp();

    public static Builder builder() {
        // Returns the generated builder with no properties set.
        return new AutoValue_PayloadData.Builder();
    }

    /**
     * Starts a builder with only the text set; every remaining property must still be set before
     * build().
     */
    public static Builder fromString(String text) {
        return builder().setText(text);
    }

    /**
     * Starts a builder with only the payload bytes set; the other properties are still required.
     */
    public static Builder fromBytes(byte[] payload) {
        return builder().setPayload(payload);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setText(String text);

        public abstract Builder setPayload(byte[] payload);

        public abstract Builder setSource(PayloadSource source);

        public abstract Builder setStartTime(long bytesReceived);

        public abstract Builder setEndTime(long bytesReceived);

        public abstract Builder setStatusCode(Integer statusCode);

        public abstract Builder setTimestamp(long timestamp);

        /**
         * Creates the immutable value and fails with an IllegalStateException if a required
         * property was never set.
         */
        public abstract PayloadData build();
    }
}
