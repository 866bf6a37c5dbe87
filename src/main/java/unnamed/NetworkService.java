package unnamed;

/**
 * Sends collected data to the server.
 */
public interface NetworkService {

    /** True when the data was handed to the server. */
    boolean upload(String data);
}
