/*
 * Reads points, point lists, colors and floats from a streaming JsonReader. parsePoint picks a
 * reading strategy from the next token: loose numbers, an array, or an object with two known keys;
 * every point is multiplied by scale. Extra trailing array values are skipped, so only the leading
 * values are used. parsePointList expects an array of arrays, opens each inner one and lets
 * parsePoint read its contents.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParser {
    /**
     * selectName returns index 0 for the first name, which becomes x, index 1 for the second,
     * which becomes y, and anything else for other keys.
     */
    private static final JsonReader.Options keyNames = JsonReader.Options.of("", "");

    private JsonValueParser() {
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        // Tokens other than a number, an array start or an object start throw
        // IllegalArgumentException.
        switch (reader.peek()) {
            case NUMBER:
                return parseNumberPoint(reader, scale);
            case BEGIN_ARRAY:
                return parseArrayPoint(reader, scale);
            case BEGIN_OBJECT:
                return parseObjectPoint(reader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    /**
     * Expects the reader to be inside an array already and leaves that array open; parsePointList
     * closes it. For example, [3, 4, 0] with scale 2 gives (6, 8) and the 0 is skipped.
     */
    private static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    public static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // The loop stops at the first token that is not an inner array, normally the outer
        // END_ARRAY.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    @ColorInt
    public static int parseColor(JsonReader reader) throws IOException {
        // Range of each channel is [0,1]
        reader.beginArray();
        // The cast truncates, so 0.5 gives 127, not 128; there is no clamping here.
        int r = (int) (reader.nextDouble() * 255d);
        int g = (int) (reader.nextDouble() * 255d);
        int b = (int) (reader.nextDouble() * 255d);
        // Any fourth or later element is skipped, so alpha is always 255.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    private static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
        float x = 0;
        float y = 0;

        reader.beginObject();
        while (reader.hasNext()) {
            // A key that is absent leaves its coordinate at 0; an object with only the second key
            // set to 5, at scale 2, gives (0, 10).
            switch (reader.selectName(keyNames)) {
                case 0:
                    x = parseFloatValue(reader);
                    break;
                case 1:
                    y = parseFloatValue(reader);
                    break;
                default:
                    // Unknown keys need both the name and the value skipped to keep the reader
                    // aligned.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }

    private static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Unlike parseNumberPoint, this opens and closes its own array, skipping up to END_ARRAY.
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    /**
     * Accepts a bare number or an array whose first element is used; [7, 9] gives 7. Any other
     * token throws.
     */
    public static float parseFloatValue(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
