package unnamed

interface DrawMarker: DrawFeedListener {

}
