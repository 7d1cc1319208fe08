/*
 * An immutable pair of an id and an extra string.
 */
package unnamed;

/**
 * 内容加载参数
 */
public class LoadParams {
    public final String id;
    public final String extra;

    public LoadParams(String id, String extra) {
        this.id = id;
        this.extra = extra;
    }
}
