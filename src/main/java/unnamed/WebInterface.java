package unnamed;

/**
 * 注入网页的 JS 接口模块
 */
public interface WebInterface {
}
