/*
 * Supplies a count through getCount; implementations decide what is counted.
 */
package unnamed;

public interface  CountProvider {
    int getCount();
}
