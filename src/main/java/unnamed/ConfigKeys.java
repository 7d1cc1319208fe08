package unnamed;

/**
 * 运行时解码的字符串常量
 */
public interface ConfigKeys {
    String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String fifthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String sixthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String seventhKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
