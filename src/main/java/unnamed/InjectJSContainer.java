package unnamed;

/**
 * The page host a web interface was injected into (DramaWebInterface.onCreate keeps it); a host that can also block
 * touches on parts of its view is a DisableTouchAreaContainer.
 */
public interface InjectJSContainer {
}
