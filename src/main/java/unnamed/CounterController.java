/*
 * Contract for a counter that reports its current count and can be reset.
 */
package unnamed;

public interface CounterController {

    int getCount();

    void reset();
}
