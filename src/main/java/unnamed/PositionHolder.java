package unnamed;

/**
 * Where an extractor wants the input to continue from: it sets the byte position to seek to.
 */
public final class PositionHolder {
    public long position;
}
