/*
 * Implements AdLoadCallback3 with four handlers that ignore their arguments and do nothing except
 * time themselves. Each handler takes a start time, subtracts it from a second reading taken right
 * away, and prints only when the difference passes a fixed constant.
 */
package unnamed;

public class TimingLogger2 implements AdLoadCallback3 {
  @Override
    public void onError(String error) {
        long g = System.currentTimeMillis();

        // Two back-to-back clock readings, so the difference is normally zero or a few
        // milliseconds.
        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280217778L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onProgress(int progress) {
        long g = System.currentTimeMillis();

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280217778L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(final String m) {
        long g = System.currentTimeMillis();

        // The success string is not read; only the elapsed time is checked.
        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280217778L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long g = System.currentTimeMillis();

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280217778L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
