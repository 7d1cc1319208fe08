/*
 * Abstract AspectRatioSource base that keeps the aspect ratio in a public field set through
 * setAspectRatio.
 */
package unnamed;

public abstract class AspectRatioBase implements AspectRatioSource {
    /**
     * 1.7777778f is 16 divided by 9, a widescreen ratio.
     */
    public static final float ASPECT_RATIO = 1.7777778f;

    public float aspectRatio;

    @Override // unnamed.AspectRatioSource
    public void setAspectRatio(float aspect_ratio) {
        long jStartTimeMillis = System.currentTimeMillis();
        this.aspectRatio = aspect_ratio;
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j <= 1709280217836L) {
            return;
        }
        System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
    }
}
