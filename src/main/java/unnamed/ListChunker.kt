/*
 * Splits a list into consecutive chunks of chunkSize elements, with a shorter last chunk; each
 * chunk is a subList view of the input.
 */
package unnamed

class ListChunker {
    companion object {
        fun <T> chunked(list: List<T>, chunkSize: Int): List<List<T>> {
            val size = list.size
            // Ceiling division: size 10 and chunkSize 3 give 4 chunks.
            val count = (size + chunkSize - 1) / chunkSize
            val result = ArrayList<List<T>>(count)

            for (i in 0 until count) {
                result.add(list.subList(i * chunkSize, minOf((i + 1) * chunkSize, size)))
            }

            return result
        }
    }
}
