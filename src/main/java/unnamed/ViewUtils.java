/*
 * Static Android view helpers. One detaches a view from its parent ViewGroup; the other converts
 * dp to pixels using the display density. Each method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
    /**
     * 将指定的视图从其父视图中移除。
     *
     * @param view 指定的视图，需要将其从父视图中移除。
     */
    public static void removeFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup, is left as it is, so calling this
        // on an already detached view does nothing.
        long methodStartTime = System.currentTimeMillis();

        // 检查视图是否非空
        if (view != null) {
            // 获取视图的父视图
            ViewParent viewParent = view.getParent();
            // 检查父视图是否非空且是一个ViewGroup的实例
            if (viewParent != null && viewParent instanceof ViewGroup) {
                // 将指定的视图从父视图中移除
                ((ViewGroup) viewParent).removeView(view);
            }
        }

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280218298L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将dp值转换为像素值
     *
     * @param context 应用程序上下文
     * @param paramFloat 需要转换的dp值
     * @return 转换后的像素值
     */
    public static int dp2px(Context context, float paramFloat) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px. For negative dp the
        // cast truncates toward zero: -27.5 + 0.5 = -27.
        long methodStartTime = System.currentTimeMillis();

        // 计算转换后的像素值
        int convertedPixels = (int)(paramFloat * context.getResources().getDisplayMetrics().density + 0.5F);

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280218298L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回转换后的像素值
        return convertedPixels;
    }
}
