/*
 * Two policy constants, REPLACE and KEEP, with no fields or methods of their own.
 */
package unnamed;

public enum ExistingPolicy {
    REPLACE,
    KEEP
}
