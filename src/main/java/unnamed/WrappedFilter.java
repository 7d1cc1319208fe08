package unnamed;

/**
 * 包装过滤器类，将判断委托给被包装的基础策略
 * 继承自BasePolicy
 */
public class WrappedFilter extends BasePolicy {
    /**
     * 被包装的基础策略对象
     * 实际执行策略逻辑的委托对象
     */
    private BasePolicy delegate;

    /**
     * 构造方法，初始化包装过滤器
     * @param delegate 要包装的基础策略对象
     */
    public WrappedFilter(BasePolicy delegate) {
        // 保存被包装的策略对象引用
        this.delegate = delegate;
    }

    /**
     * 检查策略是否启用
     * 委托给被包装的策略对象来判断是否启用
     * @return 如果策略启用返回true，否则返回false
     */
    @Override
    public boolean isEnabled() {
        // 调用被包装策略对象的isEnabled方法
        return delegate.isEnabled();
    }

    /**
     * 检查策略是否允许指定的更新信息
     * 委托给被包装的策略对象来判断是否允许更新
     * @param updateInfo 更新信息对象
     * @return 如果允许处理该更新信息返回true，否则返回false
     */
    @Override
    public boolean isAllowedBy(UpdateInfo updateInfo) {
        // 调用被包装策略对象的isAllowedBy方法
        return delegate.isAllowedBy(updateInfo);
    }

    /**
     * 检查策略是否就绪
     * @return 总是返回false
     */
    @Override
    public boolean isReady() {
        return false;
    }
}
