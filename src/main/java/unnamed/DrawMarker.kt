/*
 * Member-less interface that only extends Kotlin's KMappedMarker marker interface.
 */
package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

interface DrawMarker: KMappedMarker {

}
