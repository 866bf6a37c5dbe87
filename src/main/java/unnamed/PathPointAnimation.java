/*
 * Animates a point along each keyframe's path, placing it at the given fraction of the path's
 * length. A keyframe without a path yields its start value, and a value callback that returns a
 * point overrides the path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointAnimation extends KeyframeAnimation<PointF>
{
    public final PointF point = new PointF();

    public final float[] pointCoords = new float[2];

    public PathMeasure pathMeasure = new PathMeasure();

    /**
     * Keyframe whose path is loaded in pathMeasure, so the path is measured again only when the
     * active keyframe changes.
     */
    public PathKeyframe lastKeyframe;

    public PathPointAnimation(List<? extends Keyframe<PointF>> list)
    {
        super(list);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float progress)
    {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.getPath();
        if (path == null)
        {
            return keyframe.startValue;
        }
        if (this.valueCallback != null)
        {
            PointF pointF = (PointF) this.valueCallback.interpolate(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getLinearProgress(), progress, getProgress());
            if (pointF != null)
            {
                return pointF;
            }
        }
        if (this.lastKeyframe != pathKeyframe)
        {
            this.pathMeasure.setPath(path, false);
            this.lastKeyframe = pathKeyframe;
        }
        // Example: a path of length 200 at progress 0.25 gives the point 50 units along it; the
        // same point object is returned on every call, so callers copy it to keep a value.
        this.pathMeasure.getPosTan(progress * this.pathMeasure.getLength(), this.pointCoords, null);
        this.point.set(this.pointCoords[0], this.pointCoords[1]);
        return this.point;
    }
}
