package unnamed;

/**
 * 主业务监听
 */
public interface MainBusinessListener {
}
