/*
 * Plain mutable holder of two booleans and an index, with no behaviour of its own.
 */
package unnamed;

public class StatusFlags {
    public boolean enabled;
    public int index;
    public boolean pending;
}
