/*
 * Serializer that writes its text output to any Appendable using a JsonFormatter and may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface TextSerializer extends BaseSerializer {
    void write(Appendable writer, JsonFormatter formatter) throws IOException;
}
