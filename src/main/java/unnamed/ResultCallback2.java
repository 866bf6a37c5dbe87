/*
 * Single-method callback that receives a token string.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(String token);
}
