/*
 * Two shared text constants, each produced by the decoder when the interface initializes.
 */
package unnamed;

/**
 * 广告加载器的常量
 *
 */
public interface LoaderConstants {
    String PREFIX_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SUFFIX_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
