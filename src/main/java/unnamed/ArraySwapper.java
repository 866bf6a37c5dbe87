/*
 * When reverseOrder is set, swaps the first and third points of any array with at least three
 * entries. Otherwise the array is left unchanged.
 */
package unnamed;

public final class ArraySwapper {
    public final boolean reverseOrder;

    public ArraySwapper(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
    }

    public void swapFirstAndThird(Point2[] points) {
        if (reverseOrder && points != null && points.length >= 3) {
            Point2 first = points[0];
            points[0] = points[2];
            points[2] = first;
        }
    }
}
