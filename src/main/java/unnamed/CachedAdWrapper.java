/*
 * Wraps a position ad loader so that it only collects cacheable loaders and keeps ready ones in a
 * cache instead of showing them. appendLoader drops any loader that is not cacheable and passes
 * the rest to the parent. onLoaderReady3 stores each ready loader under slotKey before the
 * parent's ready handling runs. The wrapper always reports that it can load, is never ready, shows
 * nothing and refuses every fill request.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CachedAdWrapper extends PositionAdLoader {
   /**
    * The prefix joins unitId, the context name and level. These are read only after super(...) has
    * run, and the prefix starts later log lines in appendLoader and onLoaderReady3.
    */
   public CachedAdWrapper(Widget context, PositionConfigBean positionConfigBean) {
      super(context, positionConfigBean);
      this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   public boolean canLoadAds() {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709280217668L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   @Override
   public boolean isReady() {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709280217668L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return false;
   }

   @Override
   public void showAd(Activity activity, int rule) {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709280217668L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean tryFill(AdLoader copy) {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709280217668L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return false;
   }

   @Override
   public void appendLoader(AdLoader copy) {
      long currentTimeMillis = System.currentTimeMillis();
      // A loader that is not cacheable is only logged and never reaches the parent's list.
      if (!copy.isCacheable()) {
         LogUtils2.info(this.logName, this.logPrefix + copy + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1709280217668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      super.appendLoader(copy);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709280217668L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onLoaderReady3(AdLoader loader) {
      long currentTimeMillis = System.currentTimeMillis();
      // The reported flag is passed along so the log entry can be saved as well as printed.
      LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
      // Without an observable the loader is simply cached. With one, it is first removed (false
      // flag), then cached and added back, and the step is noted in trace.
      if (this.observable == null) {
         this.cacheLoader(this.slotKey, loader);
      } else {
         this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         this.removeLoader(loader, false);
         this.cacheLoader(this.slotKey, loader);
         this.addLoader(loader);
      }

      // The parent runs last, so it sees the loader already stored under slotKey.
      super.onLoaderReady3(loader);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709280217668L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
