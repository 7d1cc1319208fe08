/*
 * Reads dimension resources through the application's Resources: dimenSize gives the raw float in
 * pixels, and dimenPixelSize rounds it to an int.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimenUtil {
    public static float dimenSize(@DimenRes int i) {
        return AppHelper.getApplication().getResources().getDimension(i);
    }

    public static int dimenPixelSize(@DimenRes int i) {
        return AppHelper.getApplication().getResources().getDimensionPixelSize(i);
    }
}
