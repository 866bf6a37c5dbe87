/*
 * Turns a shape keyframe at a given progress into an Android Path. It interpolates into one reused
 * ShapeData and hands it, with one reused Path, to r34.h.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class ShapeKeyframeAnimation extends tm<ShapeData, Path> {
    public final Path path = new Path();
    public final ShapeData shapeData = new ShapeData();

    public ShapeKeyframeAnimation(List<zh3<ShapeData>> list) {
        super(list);
    }

    @Override
    public Path i(zh3<ShapeData> keyframe, float progress) {
        ShapeData start = keyframe.b;
        ShapeData end = keyframe.c;
        this.shapeData.interpolateBetween(start, end, progress);
        r34.h(this.shapeData, this.path);
        // The same Path object is returned on every call, so its contents change on the next call.
        return this.path;
    }
}
