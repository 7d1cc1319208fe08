/*
 * Keeps Metrics in an in-memory map keyed by group id, and inserting an existing id replaces its
 * entry.
 */
package unnamed

class MetricsCache : MetricsStore {
    private val cache = HashMap<String, Metrics>()

    override fun clear() {
        cache.clear()
    }

    override fun get(groupId: String): Metrics? {
        return cache[groupId]
    }

    override fun getAll(): List<Metrics> {
        return cache.values.toList()
    }

    override fun insert(groupId: String, metrics: Metrics) {
        cache[groupId] = metrics
    }

    /**
     * Scans every stored entry and returns an empty list when no group name matches.
     */
    override fun getByName(name: String): List<Metrics> {
        return cache.values.filter { it.groupName == name }
    }

    override fun update(groupId: String, metrics: Metrics) {
        insert(groupId, metrics)
    }
}
