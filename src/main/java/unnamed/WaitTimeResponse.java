/*
 * Parses a JSON object for the wait in milliseconds before the next request and wraps it in an
 * immutable AutoValue instance.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

/**
 * Holds the wait time before the next request, read from a JSON response.
 */

@AutoValue
public abstract class WaitTimeResponse {

    public abstract long getNextRequestWaitMillis();

    public static WaitTimeResponse of(long nextRequestWaitMillis) {
        return new AutoValue_WaitTimeResponse(nextRequestWaitMillis);
    }

    public static WaitTimeResponse parse(final Reader reader) throws IOException {
        final JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            // Other keys are skipped; the first nextRequestWaitMillis returns at once, and finally
            // still closes the JsonReader, which also closes the given Reader.
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                if (!name.equals("nextRequestWaitMillis")) {
                    jsonReader.skipValue();
                } else {
                    final JsonToken currentToken = jsonReader.peek();
                    // String and number forms are both accepted, so "1500" and 1500 each give
                    // 1500; a non-numeric string throws NumberFormatException.
                    if (currentToken == JsonToken.STRING) {
                        return of(Long.parseLong(jsonReader.nextString()));
                    } else {
                        return of(jsonReader.nextLong());
                    }
                }
            }
            // Reached only when the object ends without the key.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}
