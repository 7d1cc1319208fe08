package unnamed

object EllipsisUtils {
    // Cuts text longer than maxLength down and appends a suffix
    fun ellipsize(text: String, maxLength: Int): String {
        return if (text.length > maxLength) {
            val shortened = text.substring(0, maxLength - 3)
            "$shortened${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        } else {
            text
        }
    }
}
