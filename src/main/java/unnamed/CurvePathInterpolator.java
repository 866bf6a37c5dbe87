/*
 * Turns a path from (0,0) to (1,1) into an animation easing curve. It samples points along the
 * path once, then answers each getInterpolation call with a binary search over the sampled x
 * values and a straight-line blend between the two neighbouring samples. The four-float
 * constructor first builds a cubic Bézier path with fixed end points and passes it to the Path
 * constructor. Both sample arrays are filled only in the constructor and only read afterwards.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class CurvePathInterpolator implements Interpolator {
    /**
     * Sample coordinates in path order; xValues[i] and yValues[i] form one point.
     */
    public final float[] xValues;
    public final float[] yValues;

    public CurvePathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(createCubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    public static Path createCubicPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        // The end points are fixed at the origin and (1,1); only the two control points shape the
        // curve.
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1.0f, 1.0f);
        return path;
    }

    public CurvePathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        // Gives roughly one sample per 0.002 units of path length.
        float sampleStep = 0.002f;
        float samples = pathLength / sampleStep;
        // Example: control points (0,0) and (1,1) give the diagonal, about 1.4142 long, so 707.1
        // steps, truncated to 707, plus one for the end point: 708 samples.
        int count = ((int) samples) + 1;
        this.xValues = new float[count];
        this.yValues = new float[count];
        float[] point = new float[2];

        for (int i = 0; i < count; i++) {
            // Spreads the samples evenly by arc length, from i = 0 at the start to i = count - 1
            // at the full length.
            float distance = (pathLength * i) / (float) (count - 1);
            pathMeasure.getPosTan(distance, point, null);
            this.xValues[i] = point[0];
            this.yValues[i] = point[1];
        }
    }

    @Override
    public float getInterpolation(float x) {
        // Inputs outside 0..1 are clamped to the curve's fixed end values.
        if (x <= 0.0f) {
            return 0.0f;
        }
        if (x >= 1.0f) {
            return 1.0f;
        }

        int start = 0;
        int end = this.xValues.length - 1;

        // While the samples run in increasing x, this keeps xValues[start] <= x < xValues[end]; it
        // stops when the two indices are adjacent.
        while (end - start > 1) {
            int currentIndex = (start + end) / 2;
            if (x < this.xValues[currentIndex]) {
                end = currentIndex;
            } else {
                start = currentIndex;
            }
        }

        float xRange = this.xValues[end] - this.xValues[start];
        // Two samples with the same x would divide by zero, so the left sample's y is returned
        // instead.
        if (xRange == 0.0f) {
            return this.yValues[start];
        }

        float progress = (x - this.xValues[start]) / xRange;
        float startValue = this.yValues[start];
        float endValue = this.yValues[end] - startValue;

        // Example: x = 0.5 between samples at x 0.4 and 0.6 with y 0.3 and 0.7 gives progress 0.5
        // and a result of 0.3 + 0.5 * 0.4 = 0.5.
        return startValue + (progress * endValue);
    }
}
