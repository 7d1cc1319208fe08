package unnamed;

public abstract class RemoteFetcher {
    public abstract AdInfo3 fetch(final String p0) throws Exception;
}
