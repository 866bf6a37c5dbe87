/*
 * A callback that receives a new integer position.
 */
package unnamed;

public interface OnPositionChangedListener {
    void onPositionChanged(int position);
}
