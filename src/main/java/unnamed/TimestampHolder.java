package unnamed;

public class TimestampHolder extends DecoderInputBuffer {

    /**
     * durationUs is never set here and starts at 0.
     */
    public long durationUs;

    public TimestampHolder() {
        super(1);
    }

}
