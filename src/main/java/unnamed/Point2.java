/*
 * Immutable 2-D float point with helpers for the cross product, Euclidean distance through zxing's
 * MathUtils, and in-place ordering of three points. Equality compares coordinates exactly, and
 * hashCode mixes their raw float bits.
 */
package unnamed;

import com.google.zxing.common.detector.MathUtils;

public class Point2 {

    public final float x;

    public final float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the z-component of (p3 - p2) × (p1 - p2), with p2 as the vertex. For example, p1
     * (0,1), p2 (0,0) and p3 (1,0) give 1·1 - 0·0 = 1.
     */
    public static float cross(Point2 p1, Point2 p2, Point2 p3) {
        return ((p1.getY() - p2.getY()) * (p3.getX() - p2.getX())) - ((p1.getX() - p2.getX()) * (p3.getY() - p2.getY()));
    }

    public static float distance(Point2 p1, Point2 p2) {
        return MathUtils.distance(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    // Puts the vertex opposite the longest side in the middle and orders the
    // other two by the sign of the cross product.
    public static void orderTriangle(Point2[] triParams) {
        Point2 corner;
        Point2 first;
        Point2 last;
        float distance01 = distance(triParams[0], triParams[1]);
        float distance12 = distance(triParams[1], triParams[2]);
        float distance02 = distance(triParams[0], triParams[2]);
        // Take (0,0), (4,0), (0,3): d01 is 4, d12 is 5 and d02 is 3, so neither test holds and
        // point 0 becomes the corner. cross((4,0), (0,0), (0,3)) is -12, so the ends swap and the
        // array becomes (0,3), (0,0), (4,0).
        if (distance12 < distance01 || distance12 < distance02) {
            if (distance02 < distance12 || distance02 < distance01) {
                corner = triParams[2];
                Point2 firstCandidate = triParams[0];
                last = triParams[1];
                first = firstCandidate;
            } else {
                corner = triParams[1];
                Point2 firstCandidate = triParams[0];
                last = triParams[2];
                first = firstCandidate;
            }
        } else {
            corner = triParams[0];
            first = triParams[1];
            last = triParams[2];
        }
        if (cross(first, corner, last) < 0.0f) {
            Point2 swap = first;
            first = last;
            last = swap;
        }
        triParams[0] = first;
        triParams[1] = corner;
        triParams[2] = last;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Point2) {
            Point2 p = (Point2) other;
            if (this.x == p.x && this.y == p.y) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        float px = this.x;
        return "(" + px + "," + this.y + ")";
    }
}
