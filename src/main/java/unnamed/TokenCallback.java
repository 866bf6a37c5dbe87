/*
 * Receives either a token response string or an error string.
 */
package unnamed;

public interface TokenCallback {

    void onTokenReceived(String response);


    void onTokenError(String error);
}
