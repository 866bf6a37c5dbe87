/*
 * Single-method callback that is handed an EncoderContext when a result is ready.
 */
package unnamed;

public interface ResultListener5 {

    void onResult(EncoderContext context);
}
