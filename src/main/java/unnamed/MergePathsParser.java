/*
 * Reads one object from a Lottie JSON reader, filling a name, a mode and a hidden flag by key
 * index, then builds a MergePaths from them.
 */
package unnamed;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class MergePathsParser {

  private static final JsonReader.Options NAMES = JsonReader.Options.of("", "mm", "");

  private MergePathsParser() {}

  public static MergePaths parse(JsonReader reader) throws IOException {
    String name = null;
    boolean hidden = false;
    MergePaths.MergePathsMode mode = null;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          mode = MergePaths.MergePathsMode.forId(reader.nextInt());
          break;
        case 2:
          hidden = reader.nextBoolean();
          break;
        // Unrecognized keys are skipped together with their values so the reader stays aligned.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // Absent keys leave name and mode null and hidden false.
    return new MergePaths(name, mode, hidden);
  }
}
