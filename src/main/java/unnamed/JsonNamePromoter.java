/*
 * Abstract operation on a Gson JsonReader, reachable through one static INSTANCE that starts out
 * null.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class JsonNamePromoter {
    public static JsonNamePromoter INSTANCE;

    public abstract void promoteNameToValue(JsonReader jsonReader) throws IOException;
}
