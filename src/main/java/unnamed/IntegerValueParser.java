package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a JSON number, scales it and rounds it to the nearest integer.
 */
public class IntegerValueParser implements ValueParser<Integer> {
  public static final IntegerValueParser INSTANCE = new IntegerValueParser();

  private IntegerValueParser() { }

  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    return Math.round(JsonValueParser.parseFloatValue(reader) * scale);
  }
}
