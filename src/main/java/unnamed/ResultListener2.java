/*
 * Callback that delivers a result code together with a string key and a string result.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(int resultCode, String key, String result);
}
