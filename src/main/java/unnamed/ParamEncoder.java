/*
 * Declares one method that takes a non-null string map and returns a string, plus five string keys
 * grouped in ParamKeys.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ParamEncoder {
    String buildQueryString(@NonNull Map<String, String> paramMap);

    /**
     * Interface fields are implicitly public static final, so each key is computed once when
     * ParamKeys initializes.
     */
    interface ParamKeys {


        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
