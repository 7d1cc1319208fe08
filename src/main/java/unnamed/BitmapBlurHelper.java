/*
 * Blurs a bitmap with the given radius by handing it to a NativeBlurProcess created fresh for each
 * call.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BitmapBlurHelper {

    public static Bitmap blurBitmap(Bitmap source, int radius){
        NativeBlurProcess process = new NativeBlurProcess();
        return process.blur(source, radius);
    }

}
