/*
 * Exposes a string decoded once by StringDecoder through a read-only companion property.
 */
package unnamed

class ConfigHolder {

    companion object {

        private val CONFIG_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val configKey: String
            get() = CONFIG_KEY
    }
}
