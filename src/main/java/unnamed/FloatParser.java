/*
 * Singleton ValueParser that reads one float from a JSON reader and multiplies it by the given
 * scale factor.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatParser implements ValueParser<Float> {
    public static final FloatParser INSTANCE = new FloatParser();

    private FloatParser() { }

    @Override
    public Float parse(JsonReader reader, float scale) throws IOException {
        return JsonUtils2.readFloat(reader) * scale;
    }
}
