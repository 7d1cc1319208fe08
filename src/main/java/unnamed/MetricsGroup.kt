package unnamed

/**
 * A metrics group made by MetricsAggregator.createMetrics: its name, the aggregations it keeps (TYPE_* bits),
 * its dimensions and its intervals.
 */
class MetricsGroup(
    val name: String,
    val types: Int,
    val dimensions: List<String>?,
    val interval: List<Number>?
)
