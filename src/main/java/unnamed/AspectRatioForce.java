/*
 * Three choices for forcing an aspect ratio: none, square or rectangle.
 */
package unnamed;

public enum AspectRatioForce {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
