package unnamed;

/**
 * A seek point made of a time and a position.
 */
public final class SeekPoint {

    /**
     * A {@link SeekPoint} whose time and position are both 0.
     */
    public static final SeekPoint START = new SeekPoint(0, 0);

    /**
     * The time of the seek point, in microseconds.
     */
    public final long timeUs;
    /**
     * The position of the seek point.
     */
    public final long position;

    /**
     * @param timeUs   The time of the seek point, in microseconds.
     * @param position The position of the seek point.
     */
    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            SeekPoint other = (SeekPoint) obj;
            return timeUs == other.timeUs && position == other.position;
        }
    }

    @Override
    public int hashCode() {
        // Both longs are truncated to int, so values that differ only in their upper 32 bits hash
        // alike.
        int result = (int) timeUs;
        result = 31 * result + (int) position;
        return result;
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }

}
