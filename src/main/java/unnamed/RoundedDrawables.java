/*
 * Builds a GradientDrawable whose four corners share radius r, either filled with color or drawn
 * as an outline in color.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class RoundedDrawables {

    /**
     * @param isFill 是否实心，否则空心
     */
    public static GradientDrawable createRoundedDrawable(
            int r, int color, boolean isFill, int width) {
        long currentTimeMillis = System.currentTimeMillis();
        // setCornerRadii takes an x and y radius for each of the four corners, hence eight copies
        // of r.
        final float[] radii = new float[]
                {r, r, r, r, r, r, r, r};
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        // A filled shape gets color and stroke width 0. A hollow one gets color 0 (fully
        // transparent) and a stroke of width pixels, so r=8, isFill=false, width=2 gives a
        // see-through rectangle with a 2-pixel border.
        drawable.setColor(isFill ? color : 0);
        drawable.setStroke(isFill ? 0 : width, color);
        // Elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218789L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }



}
