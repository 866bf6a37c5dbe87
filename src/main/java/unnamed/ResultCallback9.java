/*
 * Callback that receives an ElapsedTimeModel when an operation completes.
 */
package unnamed;

public interface ResultCallback9 {
    void onCompleted(ElapsedTimeModel elapsedTimeModel);
}
