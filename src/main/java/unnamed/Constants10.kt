/*
 * Holds two StringDecoder-decoded keys, exposed to Java as static fields through JvmField.
 */
package unnamed

class Constants10 {

    companion object {

        @JvmField
        val KEY_PRIMARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_SECONDARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
