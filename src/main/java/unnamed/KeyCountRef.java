package unnamed;

/**
 * A mutable int that code run in two steps fills in and reads back.
 */
public final class KeyCountRef {
    public int value;
}
