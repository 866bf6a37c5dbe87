/*
 * Callback for playback progress that also includes the SearchMultimediaView contract.
 */
package unnamed;

public interface TimedProgressListener extends SearchMultimediaView {

    void onProgress(long currentPosition, int playbackState);
}
