/*
 * Declares one operation taking a Bitmap and returning a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransform {

  Bitmap transform(Bitmap bitmap);
}
