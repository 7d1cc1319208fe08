/*
 * A thin static wrapper that passes input to StringTransformer.transform and returns its result
 * unchanged, timing the call.
 */
package unnamed;

public class TextProcessor {
    public static String process(String input) {
        long start = System.currentTimeMillis();
        // Null handling and any exceptions are entirely up to StringTransformer.transform.
        String result = StringTransformer.transform(input);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217956L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
