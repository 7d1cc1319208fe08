/*
 * Filters position config items by ad platform, using per-platform boolean flags read from a named
 * store. isPlatformBlocked looks up the upper-cased platform name, and matches returns that result
 * for an item. For blocked items it also writes a block of warning lines.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformBlockFilter implements PositionConfigFilter {
   /**
    * Tag used for every warning written by matches.
    */
   public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

   private boolean isPlatformBlocked(String adPlatform) {
      long currentTimeMillis = System.currentTimeMillis();
      // TextUtils.isEmpty is true for both null and "", so an item without a platform is never
      // blocked.
      if (TextUtils.isEmpty(adPlatform)) {
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1709280217687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      }
      // A platform is blocked when its stored flag is false; unknown platforms default to allowed
      boolean blocked = !StoreProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(adPlatform.toUpperCase(), true);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709280217687L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return blocked;
   }

   @Override
   public boolean matches(PositionConfigBean.PositionConfigItem item) {
      long currentTimeMillis = System.currentTimeMillis();
      String adPlatform = item.getAdPlatform();
      boolean blocked = this.isPlatformBlocked(adPlatform);
      if (blocked) {
         String tag = TAG;
         LogUtils2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         LogUtils2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Only this warning line carries details: the blocked platform and the item's ad id.
         LogUtils2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId());
         LogUtils2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         LogUtils2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709280217687L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return blocked;
   }
}
