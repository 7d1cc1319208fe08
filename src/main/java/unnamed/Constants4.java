/*
 * Shared constants: a log tag prefix and a general log tag, both built by StringDecoder when the
 * interface loads, plus five negative error codes.
 */
package unnamed;

public interface Constants4 {
    interface LogTags {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    // 通用常量
    String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    // 错误状态码
    interface ErrorCodes {
        int ERROR_CODE_1 = -11110001;
        int ERROR_CODE_2 = -11110002;
        int ERROR_CODE_3 = -11110003;
        int ERROR_CODE_4 = -11110004;
        int ERROR_CODE_5 = -11110005;
    }
}
