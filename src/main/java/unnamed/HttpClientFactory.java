package unnamed;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class HttpClientFactory {

    /**
     * Creates a new instance of {@link HttpClient}.
     *
     * @return new instance of {@link HttpClient}.
     */
    public static HttpClient createHttpClient() {
        // Each call returns a separate client instance.
        return new DefaultHttpClient();
    }
}
