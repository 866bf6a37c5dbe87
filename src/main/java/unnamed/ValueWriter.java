/*
 * Writes strings or booleans, returning a writer for chained calls.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter add(String value) throws IOException;

    ValueWriter add(boolean value) throws IOException;
}
