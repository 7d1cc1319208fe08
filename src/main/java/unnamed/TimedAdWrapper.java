/*
 * Extends BaseLoaderCache with a channel name fixed at construction. Loading, weight and validity
 * calls pass to the superclass unchanged, with the same arguments and results; each override only
 * adds a measurement of the time the call took, printed when it passes a fixed limit.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdWrapper extends BaseLoaderCache {
   /**
    * Final and set only by the constructor, which does not check it, so a null name is returned as
    * null.
    */
   private final String channelName;

   public TimedAdWrapper(String channelName) {
      this.channelName = channelName;
   }

   @Override
   public String getChannelName() {
      long startTime = System.currentTimeMillis();
      String name = this.channelName;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280217717L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return name;
   }

   @Override
   public void onLoaded(AdLoader adLoader, boolean success) {
      long startTime = System.currentTimeMillis();
      super.onLoaded(adLoader, success);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280217717L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void setWeight(int weight) {
      long startTime = System.currentTimeMillis();
      super.setWeight(weight);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280217717L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public int getWeight() {
      long startTime = System.currentTimeMillis();
      int weight = super.getWeight();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280217717L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return weight;
   }

   @Override
   public boolean isLoaderValid(AdLoader adLoader) {
      long startTime = System.currentTimeMillis();
      boolean isLoaderValid = super.isLoaderValid(adLoader);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280217717L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return isLoaderValid;
   }
}
