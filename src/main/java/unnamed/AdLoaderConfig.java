package unnamed;

/**
 * 内容加载入口的公共类型。
 */
public interface AdLoaderConfig {
}
