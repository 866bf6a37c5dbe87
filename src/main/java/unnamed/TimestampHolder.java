/*
 * Decoder input buffer that also carries a durationUs value.
 */
package unnamed;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class TimestampHolder extends DecoderInputBuffer {

    public long durationUs;

    public TimestampHolder() {
        super(1);
    }

}
