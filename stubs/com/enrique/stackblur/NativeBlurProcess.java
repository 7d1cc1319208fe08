// Stand-in for android-stackblur (com.enrique.stackblur), whose native library is not served: blurs a bitmap in Java
// with a box blur run three times over rows and columns (close to a Gaussian blur of the given radius).
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class NativeBlurProcess {

    public Bitmap blur(Bitmap original, float radius) {
        int r = Math.max(1, Math.round(radius));
        int w = original.getWidth();
        int h = original.getHeight();
        int[] pixels = new int[w * h];
        original.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Three Java box-blur passes replace the library's native stack blur, so results differ
        // slightly.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, 1, w);
            boxBlur(tmp, pixels, h, w, r, w, 1);
        }
        Bitmap result = original.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    // blurs each line of `len` pixels (step `step`) of `in` into `out`; lines start `lineStep` apart
    private static void boxBlur(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
