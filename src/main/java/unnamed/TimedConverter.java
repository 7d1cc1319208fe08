package unnamed;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Converts float values to int with timing.
 */
public class TimedConverter {
    private static final long THRESHOLD = 1709280217775L;
    
    /**
     * Converts float to int with performance logging if exceeding threshold.
     * @param value the float value to convert
     * @return the converted value
     */
    public static int convertTimed(float value) {
        long startTime = System.currentTimeMillis();
        int result = ConvertUtils.px2dp(value);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
    
    /**
     * Converts float to int with performance logging if exceeding threshold (alternate method).
     * @param value the float value to convert
     * @return the converted value
     */
    public static int convertTimedAlt(float value) {
        long startTime = System.currentTimeMillis();
        int result = ConvertUtils.dp2px(value);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
}
