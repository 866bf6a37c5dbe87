/*
 * Maps one int to another int; the mapping rule is left to implementers.
 */
package unnamed;

public interface IntMapper {
    int map(int n);
}
