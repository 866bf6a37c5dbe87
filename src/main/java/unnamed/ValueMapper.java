package unnamed;

/**
 * Maps non-null value.
 */
public final class ValueMapper implements Callback2 {

    /**
     * Delegates to NullChecks.requireNonNullProvided on the source's value.
     */
    public static ValueResult toValue(ValueSource valueSource) {
        return NullChecks.requireNonNullProvided(valueSource.getValue());
    }
}
