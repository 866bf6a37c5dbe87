/*
 * Immutable holder of one PayloadData2, made through a small builder. toByteArray passes the
 * object to zze.zza, and getPayload carries @zzz(zza = 1).
 */
package unnamed;

import com.google.android.gms.internal.firebase_messaging.zze;
import com.google.android.gms.internal.firebase_messaging.zzz;

public final class MessagePayload {
    /**
     * Built with no payload set, so DEFAULT.payload is null.
     */
    public static final MessagePayload DEFAULT = builder().build();
    public final PayloadData2 payload;

    public static final class MessagePayloadBuilder {
        public PayloadData2 payload = null;

        public MessagePayloadBuilder setPayload(PayloadData2 payload) {
            this.payload = payload;
            return this;
        }

        public MessagePayload build() {
            return new MessagePayload(this.payload);
        }
    }

    public static MessagePayloadBuilder builder() {
        return new MessagePayloadBuilder();
    }

    public byte[] toByteArray() {
        return zze.zza(this);
    }

    @zzz(zza = 1)
    public PayloadData2 getPayload() {
        return this.payload;
    }

    public MessagePayload(PayloadData2 payload) {
        this.payload = payload;
    }
}
