/*
 * Callback interface that receives a single long value.
 */
package unnamed;

public interface LongValueListener {
    void onValue(long param);
}
