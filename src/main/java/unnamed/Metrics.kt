package unnamed

/**
 * One aggregated entry of a metrics group, kept by a MetricsStore under its group id.
 */
data class Metrics(val groupId: String, val groupName: String)
