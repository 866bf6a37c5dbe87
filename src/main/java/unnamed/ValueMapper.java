/*
 * Reads the value from its ValueSource on every get and passes it through
 * NullChecks.requireNonNullProvided.
 */
package unnamed;

/**
 * Maps non-null value.
 */
public final class ValueMapper implements Callback2<ValueResult> {
    public final ValueSource source;

    public ValueMapper(ValueSource source) {
        this.source = source;
    }

    @Override
    public ValueResult get() {
        return toValue(source);
    }

    /**
     * Static so the same conversion can be used without an instance; a null valueSource throws
     * NullPointerException.
     */
    public static ValueResult toValue(ValueSource valueSource) {
        return NullChecks.requireNonNullProvided(valueSource.getValue());
    }
}
