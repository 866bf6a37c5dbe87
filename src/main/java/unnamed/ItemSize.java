/*
 * Two size choices, BIG and SMALL, with no fields or behavior.
 */
package unnamed;

public enum ItemSize {
    BIG,

    SMALL
}
