/*
 * Keyframe of PointF values that also keeps an android Path from its start point to its end point.
 * The path is built with the control points of the wrapped keyframe. It is built once in the
 * constructor, and getPath returns it. The path stays null when the end point is missing or when
 * the start equals the end.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public class PathKeyframe extends AnimationKeyframe<PointF> {
    public final AnimationKeyframe<PointF> keyframe;
    public Path path;

    public PathKeyframe(AnimationComposition composition, AnimationKeyframe<PointF> keyFrame) {
        super(composition, keyFrame.startValue, keyFrame.endValue, keyFrame.interpolator, keyFrame.startFrame, keyFrame.endFrame);
        this.keyframe = keyFrame;
        buildPath();
    }

    public void buildPath() {
        boolean isZeroLengthSplit;
        PointF pointF = this.startValue;
        // A zero-length segment, such as start (2,3) and end (2,3), gets no path; a null start
        // point does not count as equal.
        if (pointF == null || this.endValue == null || !pointF.equals(this.endValue.x, this.endValue.y)) {
            isZeroLengthSplit = false;
        } else {
            isZeroLengthSplit = true;
        }
        if (this.endValue == null || isZeroLengthSplit) {
            return;
        }
        // Uses the wrapped keyframe's control points, since the superclass copy holds only the
        // values, interpolator and frame range.
        this.path = ParserSettings.createPath(this.startValue, this.endValue, this.keyframe.pathCp1, this.keyframe.pathCp2);
    }

    public Path getPath() {
        return this.path;
    }
}
