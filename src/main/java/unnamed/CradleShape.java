package unnamed;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Class for describing a Cradle shape
 *
 */
public class CradleShape extends EdgeTreatment implements Cloneable {
    public float cradleMargin;
    public float cradleVerticalOffset;
    public float fabRadius;
    public float fadeDistance;
    public float horizontalOffset;


    @Override
    public void getEdgePath(float edgeWidth, float fabLeft, float fabTop, ShapePath shapePath) {
        // A zero margin means no cradle at all, so the edge is drawn as one straight line to its
        // end.
        if (cradleMargin == 0) {
            shapePath.lineTo(edgeWidth, 0);
            return;
        }
        // Radius of the cut-out circle: the fab diameter plus the margin, halved. For example
        // margin 8 and fab radius 28 give (8 + 56) / 2 = 32.
        float cradleRadius = (cradleMargin + fabRadius * 2) / 2f;
        // fabTop is used here as an interpolation fraction; at 0 there is no fade and the corner
        // arcs collapse to points.
        float interpolatedFade = fabTop * fadeDistance;
        float middle = fabLeft + horizontalOffset;
        // Blends between cradleVerticalOffset at fabTop 1 and the full radius at fabTop 0. With
        // radius 32 and offset 10, fabTop 0.5 gives 5 + 16 = 21.
        float verticalOffset = (fabTop * this.cradleVerticalOffset) + ((1 - fabTop) * (cradleRadius));

        // The cradle would not cut into the edge, so the edge stays a straight line.
        if (verticalOffset / cradleRadius >= 1f) {
            shapePath.lineTo(edgeWidth, 0);
            return;
        }
        float effectiveCradleRadius = cradleRadius + interpolatedFade;
        float effectiveCradleVerticalOffset = verticalOffset + interpolatedFade;

        // Half the chord where the enlarged circle meets the edge. It is real only while the
        // effective offset stays below the effective radius, which the check above ensures.
        float cradleCutoffDistanceFromCenter = (float) Math.sqrt(
                effectiveCradleRadius * effectiveCradleRadius - effectiveCradleVerticalOffset * effectiveCradleVerticalOffset);

        // x coordinates where the cradle cuts into the edge.
        float horizontalCradleCutoffOffsetFromMiddle =
                middle - cradleCutoffDistanceFromCenter;
        float horizontalCradleCutoffOffsetFromRightMiddle =
                middle + cradleCutoffDistanceFromCenter;

        // Angle of the cut-out region.
        float cutoffAngle =
                (float) Math.toDegrees(Math.atan(cradleCutoffDistanceFromCenter
                        / effectiveCradleVerticalOffset));

        // Used to turn the cut-off angle into the start and sweep of the cradle arc, so the three
        // arcs join at shared points.
        float leftOuterArcEnd = 90 - cutoffAngle;

        // The path must reach the left cut-off point before the arcs, so the left corner arc
        // starts where the straight edge ends.
        shapePath.lineTo(horizontalCradleCutoffOffsetFromMiddle, 0);

        // Left corner arc
        shapePath.addArc(
                horizontalCradleCutoffOffsetFromMiddle - interpolatedFade, 0,
                horizontalCradleCutoffOffsetFromMiddle + interpolatedFade, interpolatedFade * 2,
                270,
                +cutoffAngle);

        // Cradle arc around the fab
        shapePath.addArc(
                middle - cradleRadius,
                -cradleRadius - verticalOffset,
                middle + cradleRadius,
                cradleRadius - verticalOffset,
                180 - leftOuterArcEnd,
                (leftOuterArcEnd * 2) - 180);

        // Right corner arc
        shapePath.addArc(
                horizontalCradleCutoffOffsetFromRightMiddle - interpolatedFade, 0,
                horizontalCradleCutoffOffsetFromRightMiddle + interpolatedFade, interpolatedFade * 2,
                270 - cutoffAngle,
                +cutoffAngle);

        // Finishes the edge after the right corner arc, so the shape always ends at edgeWidth on
        // the edge line.
        shapePath.lineTo(edgeWidth, 0);

    }

    /**
     * Get the vertical offset of the cradle
     *
     * @return vertical offset
     */

    public float getCradleVerticalOffset() {
        return cradleVerticalOffset;
    }

    /**
     * Get fab Radius
     *
     * @return fab radius
     */

    public float getFabRadius() {
        return fabRadius;
    }

    /**
     * Get interpolated fade distance
     *
     * @return fade distance
     */

    public float getFadeDistance() {
        return fadeDistance;
    }


    /**
     * Get the margin between the fab and the curve
     *
     * @return fab margin
     */

    public float getCradleMargin() {
        return cradleMargin;
    }

    /**
     * Set the vertical offset of the cradle
     *
     * @param verticalOffset new vertical offset, must not be negative
     */

    public void setCradleVerticalOffset(float verticalOffset) {
        // Zero is accepted even though the message says positive.
        if (verticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = verticalOffset;
    }

    /**
     * Set fab Radius
     *
     * @param fabRadius fab radius
     */

    public void setFabRadius(float fabRadius) {
        this.fabRadius = fabRadius;
    }

    /**
     * Set interpolated fade distance
     *
     * @param fadeDistance fade distance
     */

    public void setFadeDistance(float fadeDistance) {
        this.fadeDistance = fadeDistance;
    }

    /**
     * Set the margin between the fab and the curve
     *
     * @param cradleMargin new fab margin
     */

    public void setCradleMargin(float cradleMargin) {
        this.cradleMargin = cradleMargin;
    }

    /**
     * Set horizontal offset of the cradle
     *
     * @param horizontalOffset offset from center
     */

    public void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

}
