package unnamed;

/**
 * Text element wrapping a single char.
 */
public final class CharWrapper extends BaseText {
    /**
     * An immutable single character, so the value never changes after construction.
     */
    private final char value;

    public CharWrapper(char value) {
        this.value = value;
    }

    public final char getValue() {
        return this.value;
    }
}
