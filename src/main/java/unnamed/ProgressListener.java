/*
 * Callback that receives progress as a single long value.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(long j);
}
