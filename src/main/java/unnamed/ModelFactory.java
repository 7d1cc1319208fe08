/*
 * Builds a new AdLoader2 for the given path on every call, with nothing cached, and prints its run
 * time when it exceeds a fixed limit.
 */
package unnamed;

/**
 * 构造工厂
 */
public final class ModelFactory {

    public static AdLoader2 create(String path) {

        long start = System.currentTimeMillis();

        AdLoader2 model2 = new AdLoader2(path);

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223278L)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return model2;

    }
}
