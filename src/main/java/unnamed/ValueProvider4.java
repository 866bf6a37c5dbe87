/*
 * Supplies an ElapsedTimeModel on demand through its single get method.
 */
package unnamed;

public interface ValueProvider4 {
    ElapsedTimeModel get();
}
