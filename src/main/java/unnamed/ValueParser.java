package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 解析器.
 *
 */
public interface ValueParser<V> {
  /**
   * JsonReader 将Json转为V
   * @param scale 输出数据与输入数据的比例
   * @throws IOException
   */
  V parse(JsonReader reader, float scale) throws IOException;
}
