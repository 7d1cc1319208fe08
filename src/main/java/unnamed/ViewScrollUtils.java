/*
 * Decides whether a touch at a point may be taken by walking down the view tree. isPointInChild
 * maps a parent coordinate into a child's space. The two recursive checks then descend into the
 * child under the point, shifting the caller's PointF in place and restoring it after each call. A
 * child tagged "fixed" ends the walk with false. The canScroll helpers use canScrollVertically on
 * API 14 and above, and list positions or scrollY below that.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 视图滚动工具类
 * 提供判断视图是否可滚动以及触摸事件分发的相关方法
 */
public class ViewScrollUtils {

    /**
     * 判断点是否在子View内部
     * @param parent 父布局
     * @param child 子View
     * @param x 触摸点x坐标
     * @param y 触摸点y坐标
     * @param offset 用于接收点转换到子View坐标时的偏移量
     * @return true如果在子View内部，否则false
     */
    public static boolean isPointInChild(@NonNull View parent,@NonNull View child, float x, float y, PointF offset){
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] touchPoint = new float[]{x, y};
        // This converts parent coordinates to child coordinates. Example: with parent scrollX 0,
        // child left 100 and x 150, the point becomes 50, and the stored x offset is -100.
        touchPoint[0] += parent.getScrollX() - child.getLeft();
        touchPoint[1] += parent.getScrollY() - child.getTop();
        boolean isInsideChild = touchPoint[0] >= 0 && touchPoint[1] >= 0 && touchPoint[0] < child.getWidth() && touchPoint[1] < child.getHeight();
        if (isInsideChild && offset != null) {
            // offset is written only on a hit, so after a miss it still holds whatever value it
            // had before.
            offset.set(touchPoint[0] - x, touchPoint[1] - y);
        }
        return isInsideChild;
    }
    /**
     * 判断非固定子View的触摸
     * @param view Touching View
     * @param location   location
     */
    public static boolean isTouchInsideNonFixed(@NonNull View view,PointF location){
        // 可见且可向上滚动时直接返回 false
        if (ViewScrollUtils.canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup && location != null) {
            ViewGroup parent = (ViewGroup) view;
            int childCount = parent.getChildCount();
            PointF offset = new PointF();
            // 从最上层的子View开始查找
            for (int i = childCount; i > 0; i--) {
                View child = parent.getChildAt(i - 1);
                if (ViewScrollUtils.isPointInChild(parent, child, location.x, location.y, offset)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;//要是找到了，tag是 fixed
                    }
                    location.offset(offset.x, offset.y);
                    boolean result = isTouchInsideNonFixed(child, location);
                    // Undoing the shift leaves the caller's PointF in its own coordinates; without
                    // it, ancestors would keep testing a point in child space.
                    location.offset(-offset.x, -offset.y);
                    return result;
                }
            }
        }
        // Returns true for a view that cannot scroll up and either has no children, was given a
        // null location, or has no child under the point.
        return true;
    }
    /**
     * 判断View是否可以向上滚动
     * @param view 待判断的View
     * @return true如果可以向上滚动，否则false
     */
    public static boolean canScrollUp(@NonNull View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                // The list can scroll up if its first visible position is past 0 or if its first
                // child's top sits above the top padding.
                return viewGroup.getChildCount() > 0 && (absListView.getFirstVisiblePosition() > 0 || viewGroup.getChildAt(0).getTop() < view.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            return view.canScrollVertically(-1);
        }
    }

    /**
     * 判断View是否可以向下滚动
     * @param view 待判断的View
     * @return true如果可以向下滚动，否则false
     */
    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                int childCount = viewGroup.getChildCount();
                if (childCount > 0) {
                    int lastVisiblePosition = absListView.getLastVisiblePosition();
                    int count = childCount - 1;
                    return lastVisiblePosition < count || viewGroup.getChildAt(count).getBottom() > view.getPaddingBottom();
                }else {
                    return false;
                }
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            return view.canScrollVertically(1);
        }
    }

    /**
     * 判断给定位置是否可以拖拽
     * @param view 待判断的View
     * @param location 触摸点位置
     * @param dischargeFixed 为 true 时，未命中其他条件则直接返回 true
     * @return 可见且可向下滚动时为 false，否则由命中的子View、dischargeFixed 或能否向上滚动决定
     */
    public static boolean canScrollAtPoint(@NonNull View view,PointF location, boolean dischargeFixed) {
        // 可见且可向下滚动时直接返回 false
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        // A view excluded by ViewFilter is treated as a leaf, so its children are never examined.
        if (view instanceof ViewGroup && location != null && !ViewFilter.isExcluded(view)) {
            ViewGroup parent = (ViewGroup) view;
            int childCount = parent.getChildCount();
            PointF offset = new PointF();
            // Unlike isTouchInsideNonFixed, this loop starts at index 0, so the lowest-indexed
            // child under the point wins.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (ViewScrollUtils.isPointInChild(parent, child, location.x, location.y, offset)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    location.offset(offset.x, offset.y);
                    boolean result = canScrollAtPoint(child, location, dischargeFixed);//递归
                    location.offset(-offset.x, -offset.y);
                    return result;
                }
            }
        }
        // For a leaf or a miss, true is returned when dischargeFixed is set; otherwise the result
        // is whether the view can still scroll up.
        return dischargeFixed || canScrollUp(view);
    }
}
