/*
 * Contract for an item that is told its position and receives timer ticks.
 */
package unnamed;

public interface PositionAware {
    void onTimerTick();

    void setPosition(int position);
}
