/*
 * Static helpers that change the Paint of a TextView: stroke width drawn as FILL_AND_STROKE, fake
 * bold on and off, and strikethrough. The applyStroke methods pass fixed widths 1 to 4 through
 * setStrokeWidth2, which clamps negative values. None of them calls invalidate or requestLayout.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyler {

    /**
     * Negative widths clamp to 0. Example: -3 becomes 0, while 2 draws a stroke 2 pixels wide
     * around the filled glyphs, making them thicker.
     */
    public static void setStrokeWidth2(TextView textView, int width) {
        long start = System.currentTimeMillis();
        if (width < 0) width = 0;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218377L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    public static void applyFakeBold(TextView textView) {
        long start = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218377L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    /**
     * Only clears the fake-bold flag; any stroke set by the other helpers remains.
     */
    public static void clearFakeBold(TextView textView) {
        long start = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218377L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    /**
     * Width 2 is fixed, so the clamp in setStrokeWidth2 never applies.
     */
    public static void applyStroke2(TextView textView) {
        long start = System.currentTimeMillis();
        setStrokeWidth2(textView, 2);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218377L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    public static void applyStroke3(TextView textView) {
        long start = System.currentTimeMillis();
        setStrokeWidth2(textView, 3);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218377L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    public static void applyStroke4(TextView textView) {
        long start = System.currentTimeMillis();
        setStrokeWidth2(textView, 4);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218377L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    /**
     * Width 1, the thinnest of the fixed stroke helpers.
     */
    public static void applyStroke1(TextView textView) {
        long start = System.currentTimeMillis();
        setStrokeWidth2(textView, 1);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218377L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    /**
     * Keeps the FILL_AND_STROKE style and sets width 0 directly, the same result as
     * setStrokeWidth2(textView, 0).
     */
    public static void clearStroke(TextView textView) {
        long start = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0f);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218377L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    /**
     * ORs the new flags into the existing ones, so flags set earlier stay. Example: flags 0 become
     * 1 | 16 = 17.
     */
    public static void applyStrikeThrough(TextView textView) {
        long start = System.currentTimeMillis();
        // STRIKE_THRU_TEXT_FLAG = 16
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218377L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }
    
}
