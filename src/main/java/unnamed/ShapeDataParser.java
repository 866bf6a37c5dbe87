/*
 * Parses a Lottie shape object into ShapeData. It reads the closed flag and the vertex, in-tangent
 * and out-tangent lists, then turns each pair of neighbouring vertices into a cubic curve whose
 * control points are the vertices offset by their tangents. One shared INSTANCE serves all calls
 * because the parser keeps no state.
 */
package unnamed;
import com.airbnb.lottie.utils.MiscUtils;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    @Override
    public ShapeData parse(JsonReader reader, float scale) throws IOException {
        // The object may be wrapped in an array; the array is opened here and closed after the
        // object if present.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }

        reader.beginObject();

        boolean closed = false;

        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;

        while (reader.hasNext()) {
            // The result is the position in NAMES ("c" closed, "v" vertices, "i" in-tangents, "o"
            // out-tangents); any other key gives -1 and is skipped with its value.
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsArray = JsonUtils.parseMultiplePoints(reader, scale);
                    break;
                case 2:
                    inTangents = JsonUtils.parseMultiplePoints(reader, scale);
                    break;
                case 3:
                    outTangents = JsonUtils.parseMultiplePoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }

        // All three lists are required, while a missing "c" leaves closed false.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // No vertices yields a shape starting at the origin with no curves.
        if (pointsArray.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }

        int length = pointsArray.size();
        PointF vertex = pointsArray.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);
        // Curve i ends at vertex i; its first control point is the previous vertex plus that
        // vertex's out-tangent, its second is vertex i plus its in-tangent. Example: previous
        // (0,0) with out (10,0) and vertex (100,0) with in (-10,0) give controls (10,0) and
        // (90,0). The tangent lists need at least as many entries as vertices.
        for (int i = 1; i < length; i++) {
            PointF point = pointsArray.get(i);

            int previousIndex = i - 1;
            PointF previousPoint = pointsArray.get(previousIndex);
            PointF previousOutTangent = outTangents.get(previousIndex);
            PointF inTangent = inTangents.get(i);

            PointF controlPoint1 = MiscUtils.addPoints(previousPoint, previousOutTangent);
            PointF controlPoint2 = MiscUtils.addPoints(point, inTangent);
            curves.add(new CubicCurveData(controlPoint1, controlPoint2, point));
        }

        // A closed shape adds one more curve from the last vertex back to the first, using the
        // last out-tangent and the first in-tangent.
        if (closed) {
            PointF point = pointsArray.get(0);
            int previousIndex = length - 1;
            PointF previousPoint = pointsArray.get(previousIndex);
            PointF previousOutTangent = outTangents.get(previousIndex);
            PointF inTangent = inTangents.get(0);

            PointF controlPoint1 = MiscUtils.addPoints(previousPoint, previousOutTangent);
            PointF controlPoint2 = MiscUtils.addPoints(point, inTangent);
            curves.add(new CubicCurveData(controlPoint1, controlPoint2, point));
        }

        return new ShapeData(vertex, closed, curves);
    }
}
