/*
 * Storage contract for Metrics records keyed by group id, also searchable by name.
 */
package unnamed

interface MetricsStore {
    fun getAll(): List<Metrics>
    fun getByName(name: String): List<Metrics>
    fun get(groupId: String): Metrics?
    fun insert(groupId: String, metrics: Metrics)
    fun update(groupId: String, metrics: Metrics)
    fun clear()
}
