package unnamed;

import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * 带无数据状态的尾部布局接口
 */
public interface NoMoreDataFooter extends RefreshFooter {
    /**
     * 设置是否为无更多数据的状态
     *
     * @param noMoreData true 表示无更多数据
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
