package unnamed;

/**
 * 过滤器抽象类
 */
public abstract class AbstractFilter {
    /**
     * @param update 待检验的更新信息
     * @return true, 有效的更新信息<br />
     * false, 无效的更新信息
     * @throws Exception 在校验过程中出现错误，抛出异常
     */
    public abstract boolean accept(final UpdateInfo update) throws Exception;
}
