/*
 * Wraps an AdLoader so that loaders can be ordered by eCPM, highest first. compareTo casts its
 * argument and delegates to compareByPrice. That method returns 0 only when both wrappers hold the
 * same loader instance, -1 when this loader's getEcpm is higher, and 1 otherwise. Each method
 * times itself in milliseconds and prints the elapsed time only above a fixed constant, which
 * never changes the result. toString joins the loader's name, signature, price, platform name and
 * position id.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Because it is a raw Comparable, Collections.sort on a list of these puts the highest-eCPM loader
 * first.
 */
public class PriceComparator implements Comparable {

    /**
     * Compared by reference in compareByPrice, so two distinct loaders with equal fields still
     * count as different.
     */
    public final AdLoader loader;

    public PriceComparator(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * 根据价格比较广告加载器。
     *
     * @param other 其他对象，将与当前广告加载器进行比较
     * @return int 表示比较结果的整数，负数表示当前广告加载器的价格高于其他对象，零表示两者持有同一个广告加载器，其余情况为正数
     * @throws ClassCastException 如果无法将other转换为PriceComparator类型
     */
    @Override
    public int compareTo(Object other) {
        long methodStartTime = System.currentTimeMillis();

        // 将传入的对象转换为PriceComparator类型
        PriceComparator comparator = (PriceComparator) other;

        int result = compareByPrice(comparator);

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        // The elapsed time is printed only when it exceeds this constant; the returned result is
        // the same either way.
        if (methodBottleneckTime > 1709280217705L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 比较两个PriceComparator对象的价格大小。
     *
     * @param other 另一个PriceComparator对象，用于比较
     * @return int 表示比较结果的整数，具体值含义如下：
     * -1：当前对象的价格大于other对象的价格
     * 0：两者持有同一个广告加载器
     * 1：当前对象的价格小于或等于other对象的价格
     */
    public int compareByPrice(PriceComparator other) {
        long methodStartTime = System.currentTimeMillis();

        // 如果两个对象持有同一个加载器，返回0
        if (this.loader == other.loader) {
            long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
            if (methodBottleneckTime > 1709280217705L) {
                // 打印方法瓶颈时间到命令行
                System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Identity is checked first, so comparing a wrapper with itself gives 0 without
            // calling getEcpm.
            return 0;
        }

        // 获取当前对象的价格
        double currentPrice = this.loader.getEcpm();
        // 获取other对象的价格
        double otherPrice = other.loader.getEcpm();
        // 如果当前对象的价格大于other对象的价格，返回-1表示当前对象价格较高
        if (currentPrice > otherPrice) {
            long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
            if (methodBottleneckTime > 1709280217705L) {
                // 打印方法瓶颈时间到命令行
                System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Example: eCPM 12.5 against 8.0 returns -1, so this wrapper sorts ahead in an
            // ascending sort.
            return -1;
        } else if (currentPrice < otherPrice) {
            // 如果当前对象的价格小于other对象的价格，返回1表示当前对象价格较低
            long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
            if (methodBottleneckTime > 1709280217705L) {
                // 打印方法瓶颈时间到命令行
                System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            // 价格相等时同样返回1
            long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
            if (methodBottleneckTime > 1709280217705L) {
                // 打印方法瓶颈时间到命令行
                System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Two different loaders at equal prices, for example both at 5.0, give 1 in both
            // directions: a.compareByPrice(b) and b.compareByPrice(a) are both 1.
            return 1;
        }
    }

    @Override
    public String toString() {
        long methodStartTime = System.currentTimeMillis();

        // Throws NullPointerException if loader or loader.getSource() is null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSignature()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getPlatformName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + "}";

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217705L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
