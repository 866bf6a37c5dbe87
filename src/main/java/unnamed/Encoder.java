package unnamed;

import java.io.IOException;

/**
 * An encoder for converting a value of the indicated {@link TValue}
 * into a {@link TContext} representation.
 */
public interface Encoder<TValue, TContext> {
    /**
     * Encode the specified {@code value} using the specified {@code writer}.
     */
    void encode(TValue value, TContext writer) throws IOException;
}
