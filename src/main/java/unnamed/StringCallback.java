/*
 * Receives one String result; nothing here fixes which thread calls onResult.
 */
package unnamed;

public interface StringCallback {

    void onResult(String value);
}
