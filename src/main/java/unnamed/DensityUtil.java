/*
 * Converts between px and dp using the density read once from the Resources.getSystem() display
 * metrics. Each result is rounded to the nearest integer by adding 0.5 before the int cast
 * truncates.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtil {
    /**
     * Stays 1 if Resources.getSystem() returns null, and then both conversions only round.
     */
    private static float density = 1f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            density = displayMetrics.density;
        }
    }

    public static int px2dp(float px) {
        long startTime = System.currentTimeMillis();
        // Example: at density 2.0, 45 px gives 22.5 + 0.5 = 23.0, so the result is 23 dp.
        int dp = (int) (px / density + 0.5f);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280218337L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }

    public static int dp2px(float dp) {
        long startTime = System.currentTimeMillis();
        // Example: 10 dp at density 3.0 gives 30 + 0.5 = 30.5, which truncates to 30 px.
        int px = (int) (dp * density + 0.5f);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280218337L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }
}
