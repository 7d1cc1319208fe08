/*
 * Holds three string constants, each computed once through StringDecoder when the companion object
 * initializes.
 */
package unnamed

class DramaStringConstants {
    companion object {
        // 由两个字节数组解码得到的字符串常量
        @JvmField
        val PRIMARY_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val SECONDARY_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val TERTIARY_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
