/*
 * Items report an integer type through getType so that callers can tell them apart.
 */
package unnamed;

public interface TypedItem3 {
    int getType();
}
