/*
 * Turns one shape record of Lottie animation JSON into Lottie's ShapeData. The record holds a
 * closed flag, a list of vertices and their in and out tangents, each list read through
 * JsonValueParser.parsePointList with the given scale. Each pair of consecutive vertices becomes a
 * cubic curve whose control points are tangents added to their vertices. A closed shape gets one
 * more curve from the last vertex back to the first. The single INSTANCE keeps no state between
 * calls.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    private ShapeDataParser() {
    }

    /**
     * The order of these names fixes the switch cases. selectName returns the position of a
     * matching name, 0 to 3, and -1 for any other name, which the default branch skips together
     * with its value.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of(
            "", "", "", "");

    @Override public ShapeData parse(JsonReader reader, float scale) throws IOException {
        // Sometimes the points data is in a array of length 1.
        boolean arrayWrapper = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (arrayWrapper) {
            reader.beginArray();
        }

        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsArray = JsonValueParser.parsePointList(reader, scale);
                    break;
                case 2:
                    inTangents = JsonValueParser.parsePointList(reader, scale);
                    break;
                case 3:
                    outTangents = JsonValueParser.parsePointList(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Consumes the wrapper's closing bracket when it comes next.
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }

        // All three lists must be present, else IllegalArgumentException is thrown; a missing
        // closed flag means the shape is open.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // No vertices gives an open shape starting at the origin with no curves, even if closed
        // was read as true.
        if (pointsArray.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }

        int length = pointsArray.size();
        PointF vertex = pointsArray.get(0);

        List<CubicCurveData> curves = new ArrayList<>(length);
        // Curve i ends at vertex i. Its first control point is vertex i-1 plus that vertex's out
        // tangent, and its second is vertex i plus its in tangent. E.g. vertices (0,0) and (10,0),
        // with out tangent (3,0) at the first and in tangent (-3,0) at the second, give control
        // points (3,0) and (7,0). Both tangent lists need at least as many entries as there are
        // vertices.
        for (int i = 1; i < length; i++) {
            PointF vertex2 = pointsArray.get(i);

            PointF previousVertex = pointsArray.get(i - 1);
            PointF controlPoint1 = outTangents.get(i - 1);
            PointF controlPoint2 = inTangents.get(i);

            PointF shapeCp1 = MiscUtils.addPoints(previousVertex, controlPoint1);
            PointF shapeCp2 = MiscUtils.addPoints(vertex2, controlPoint2);

            curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
        }

        // Adds the segment from the last vertex back to the first, using the last out tangent and
        // the first in tangent, so n vertices give n curves instead of n-1.
        if (closed) {
            PointF vertex2 = pointsArray.get(0);

            PointF previousVertex = pointsArray.get(length - 1);
            PointF controlPoint1 = outTangents.get(length - 1);
            PointF controlPoint2 = inTangents.get(0);

            PointF shapeCp1 = MiscUtils.addPoints(previousVertex, controlPoint1);
            PointF shapeCp2 = MiscUtils.addPoints(vertex2, controlPoint2);

            curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
        }

        return new ShapeData(vertex, closed, curves);
    }


}
