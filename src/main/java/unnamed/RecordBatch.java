/*
 * Immutable value holding batch records and a payload byte array, built through the
 * AutoValue-generated builder; build throws if either property was never set.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RecordBatch {

    public abstract Iterable<BatchRecord> getRecords();

    public abstract byte[] getPayload();

    public static Builder newBuilder() {
        return new AutoValue_RecordBatch.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setRecords(Iterable<BatchRecord> records);

        public abstract Builder setPayload(byte[] payload);

        public abstract RecordBatch build();
    }
}
