/*
 * Caches screen metrics in static fields and adds conversion and bitmap helpers. initMetrics, or
 * initIfNeeded which calls it at most once successfully, reads density, pixel size and touch slop
 * from a context. It then calls updateScreenSize, which gets the display's raw size by reflection
 * and records how far it exceeds the usable size. Until initialization, the converters and scale
 * helpers see the defaults: density 1 and scales 1. A further four selectors start at -1 and are
 * set through setSizeSelectors and setOrientationKeys. The bitmap helpers use none of this state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayHelper {

    /**
     * Defaults to 1, so the dp/px conversions are identity until initMetrics runs.
     */
    public static float density = 1;
    public static float scaledDensity;
    /**
     * Fallback touch slop in pixels. It is replaced by the scaled system value when
     * ViewConfiguration is available.
     */
    public static int touchSlop = 15;
    public static int strokeThick;
    public static int extraSize;
    /**
     * Multipliers relative to an 800x480 reference screen. applyWidthScale and scaleByHeightScale
     * leave values unchanged while these are 0 or 1.
     */
    private static float widthScale = 1;
    private static float heightScale = 1;

    public static int screenWidth;
    public static int screenHeight;
    /**
     * Raw display size from the reflective call, or the usable size when that call fails.
     */
    private static int rawWidth;
    private static int rawHeight;
    private static int widthDelta;//实际宽度比计算宽度高
    private static int heightOffset;//实际高度比计算高度高

    public static int densityDpi;
    /**
     * -1 means not yet set. Only setSizeSelectors and setOrientationKeys change these four fields.
     */
    private static int screenSizeCode = -1;
    private static int sliceKind = -1;
    private static int threshold = -1;
    private static int orientationKey = -1;
    public static int orientationValue;

    public static final int STROKE_THIN = 1;
    public static final int STROKE_MEDIUM = 2;
    /**
     * Set before the metrics are read, and stays false when initMetrics got a null context or null
     * resources.
     */
    private static boolean initialized = false;
    private static Method sizeMethod;
    /**
     * The class for the reflective size call, loaded once and reused by later updateScreenSize
     * calls.
     */
    private static Class displayClass;



    /**
     * Returns 1 when the raw width exceeds the usable width, e.g. raw 1080 against usable 1000. It
     * returns 2 when they are equal, which includes the case where the reflective read failed.
     */
    public static int getOrientation(){
        return rawWidth > screenWidth ? 1 : 2;
    }

    /**
     * Multiplies by orientationKey and truncates, e.g. 2.7 with the key at 3 gives 8. Before
     * setOrientationKeys the key is -1, so the result is the negated value.
     */
    public static int scaleByOrientation(float value){
        return (int)(orientationKey * value);
    }


    public static int scaleByHeightScale(int offset){
        return heightScale != 0 && heightScale != 1 ? (int) (offset * heightScale) : offset;
    }

    /**
     * Works like scaleByOrientation but uses threshold, e.g. 1.6 with threshold 2 gives 3.
     */
    public static int scaleByRatio(float value){
        return (int)(threshold * value);
    }

    public static void setSizeSelectors(int screenSize, int sliceCode){

        sliceKind = sliceCode;
        screenSizeCode = screenSize;
    }

    /**
     * True when threshold is smaller than orientationKey. With both still at -1 it returns false.
     */
    public static boolean isBelowThreshold(){
        return threshold < orientationKey;
    }


    public static void setOrientationKeys(int th, int hi){

        threshold = th;
        orientationKey = hi;
    }


    public static int getThreshold() {
        return threshold;
    }

    public static int getOrientationKey() {
        return orientationKey;
    }

    public static int getScreenSizeCode() {
        return screenSizeCode;
    }

    public static int getSliceKind(){
        return sliceKind;
    }


    public static int getWidthDelta(){
        return widthDelta;
    }

    public static int getHeightOffset(){
        return heightOffset;
    }

    public static int getScreenWidth()

    {
        return screenWidth;
    }

    public static int getScreenHeight()

    {
        return screenHeight;
    }

    public static int getRawWidth()

    {
        return rawWidth;
    }

    public static int getRawHeight()

    {
        return rawHeight;
    }

    /**
     * Returns without setting anything when the context or its resources are null. Landscape is
     * decided by comparing pixel width and height, and the reference size is swapped to match.
     */
    public static void initMetrics(Context context){
        if(null == context || null == context.getResources()){
            return;
        }
        initialized = true;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;

        boolean landscape = screenWidth > screenHeight;
        int baseHeight = landscape ? 480 : 800;
        int baseWidth = landscape ? 800 : 480;
        // integer division: the scale factors are whole numbers
        widthScale = screenWidth / baseWidth;
        // For a 1080x1920 portrait screen: widthScale = 1080/480 = 2 and heightScale = 1920/800 =
        // 2. A 720x1280 screen gives 1 and 1, which the scale helpers treat as no scaling.
        heightScale = screenHeight / baseHeight;

        // Catching Error keeps initialization going if ViewConfiguration throws one. In that case
        // touchSlop keeps its previous value.
        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            if(null != config){
                touchSlop = config.getScaledTouchSlop();
            }
        }catch (Error e){

        }
        // Must run after screenWidth and screenHeight are set, because it subtracts them from the
        // raw size.
        updateScreenSize(context);
    }

    private static void updateScreenSize(Context context){
        if(null != context){
            // The service name, class name and method name are decoded here. The reflected method
            // is handed a Point, and its x and y become the raw size.
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            try {
                if (null == displayClass) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Point point = new Point();
                displayClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Point.class})
                    .invoke(display, new Object[]{point});
                rawWidth = point.x;
                rawHeight = point.y;
                widthDelta = rawWidth - screenWidth;
                heightOffset = rawHeight - screenHeight;
            } catch (Exception e) {
                rawWidth = screenWidth;
                rawHeight = screenHeight;
                heightOffset = 0;
            }
        }
        // Sits outside the null check, so it is recomputed from the current fields even when no
        // context is given.
        orientationValue = getOrientation();
    }

    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel: 10 dp at
     * density 2.75 gives 27.5 + 0.5, so 28 px.
     */
    public static int dpToPxRounded(float dp){
        return (int) (dp * density + 0.5F);
    }

    public static int pxToDpRounded(float px){
        return (int) (px / density + 0.5F);
    }

    /**
     * Truncates without rounding: 10 dp at density 2.75 gives 27 px.
     */
    public static int dpToPxInt(float dp){
        return (int) (dp * density);
    }

    public static int pxToDp(float px){
        return (int) (px / density);
    }

    public static float dpToPxFloat(float dp){
        return dp * density;
    }

    public static void applyMediumStroke(TextView view) {

        applyStroke(view, STROKE_MEDIUM);
    }

    public static void applyThinStroke(TextView view) {
        applyStroke(view, STROKE_THIN);
    }

    public static void applyThickStroke(TextView view) {
        applyStroke(view, 3);
    }

    public static void applyHeavyStroke(TextView view) {
        applyStroke(view, 4);
    }

    /**
     * Negative widths are clamped to 0. FILL_AND_STROKE makes the stroke thicken the glyphs, and
     * the width is in raw pixels, not dp.
     */
    public static void applyStroke(TextView textView, int width){
        if(width < 0){
            width = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input. BitmapFactory returns null
     * when the bytes are not a decodable image.
     */
    public static Bitmap decodeBase64Bitmap(String content){
        byte[]bitmapArray=Base64.decode(content, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }


    /**
     * Returns null for a null bitmap or on IOException. JPEG at quality 100 keeps detail but drops
     * any alpha channel.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String content = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                content = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            if(baos != null){
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return content;
    }

    /**
     * Non-bitmap drawables are rasterized at their intrinsic size. Any exception, from that step
     * or from compositing, yields null.
     */
    public static BitmapDrawable combineBitmapDrawable(Context context, Bitmap background, Drawable foreground) {
        try {
            Bitmap foregroundBmp = null;
            if(foreground != null){
                if(foreground instanceof BitmapDrawable){
                    foregroundBmp = ((BitmapDrawable)foreground).getBitmap();
                }else{
                    foregroundBmp = drawableToBitmap(foreground);
                }
            }
            return compositeDrawable(context, background, foregroundBmp);
        } catch (Exception e) {
            return null;
        }

    }

    public static BitmapDrawable combineDrawables(Context context, Drawable background, Drawable foreground) {
        try {
            Bitmap backgroundBmp = null;
            if(background != null){
                if(background instanceof BitmapDrawable){
                    backgroundBmp = ((BitmapDrawable)background).getBitmap();
                }else{
                    backgroundBmp = drawableToBitmap(background);
                }
            }
            Bitmap foregroundBmp = null;
            if(foreground != null){
                if(foreground instanceof BitmapDrawable){
                    foregroundBmp = ((BitmapDrawable)foreground).getBitmap();
                }else{
                    foregroundBmp = drawableToBitmap(foreground);
                }
            }
            return compositeDrawable(context, backgroundBmp, foregroundBmp);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * The foreground acts as a mask and sets the output size. The background's centered square is
     * scaled to fit it, bottom-aligned and horizontally centered. Example: a 400x300 background
     * and a 150x200 foreground give dx 50, a 300x300 crop scaled by 200/300 to 200x200, and both
     * paddings 0, so the overflow is clipped. DST_IN then keeps background pixels only where the
     * foreground is opaque. Returns null for a missing foreground, a zero-sized background or any
     * exception.
     */
    public static BitmapDrawable compositeDrawable(Context context, Bitmap background, Bitmap foreground) {
        if(foreground == null){
            return null;
        }
        try {
            int frontWidth = foreground.getWidth();
            int frontHeight = foreground.getHeight();
            Bitmap resultBitmap = Bitmap.createBitmap(frontWidth, frontHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            if(background != null){
                int bgWidth = background.getWidth();
                int bgHeight = background.getHeight();
                if(bgWidth == 0 || bgHeight == 0){
                    return null;
                }
                Matrix matrix = new Matrix();
                float scale;
                int dx = 0, dy = 0;
                if (bgWidth > bgHeight) {
                    dx = (bgWidth - bgHeight) / 2;
                    scale = (float) frontHeight / bgHeight;
                }
                else {
                    dy = (bgHeight - bgWidth) / 2;
                    scale = (float) frontWidth / bgWidth;
                }
                matrix.postScale(scale, scale);
                Bitmap resizedBitmap = Bitmap.createBitmap(background, dx, dy, bgWidth - 2 * dx, bgHeight - 2 * dy, matrix, true);
                int topPadding = Math.max(0, frontHeight - resizedBitmap.getHeight());
                int leftPadding = Math.max(0, (frontWidth - resizedBitmap.getWidth()) / 2);
                if(!resizedBitmap.isRecycled()){
                    canvas.drawBitmap(resizedBitmap, leftPadding, topPadding, null);
                }
            }
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if(!foreground.isRecycled()){
                canvas.drawBitmap(foreground, 0, 0, paint);
            }
            return new BitmapDrawable(context.getResources(), resultBitmap);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Opaque drawables get RGB_565, which uses half the memory of ARGB_8888. The method returns
     * null when the allocation runs out of memory.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if(drawable == null){
            return null;
        }
        if(drawable instanceof BitmapDrawable){
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Wide images are cropped to their horizontally centered square, e.g. 300x200 takes x 50 to
     * 250. Tall images take the top square instead. A circle is drawn first, and SRC_IN then keeps
     * the bitmap only inside it.
     */
    public static Bitmap circleCrop(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        if (width <= height) {
            left = 0;
            top = 0;
            right = width;
            bottom = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right,
                (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(width / 2, width / 2, width / 2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bmp, src, dst, paint);

        return output;
    }


    /**
     * Ease-out cubic: progress 0 gives start and 1 gives end. At 0.5 the factor is 0.5, so 1 -
     * 0.125 places the result 87.5% of the way.
     */
    public static float interpolate(float start, float end, float progress) {
        final float factor = 1 - progress;
        return start + (end - start) * (1 - factor * factor * factor);
    }

    /**
     * Scales viewSize by max/min, e.g. 100 with 360 and 720 gives 200. A minValue of 0 with
     * positive operands yields infinity, which the int cast turns into Integer.MAX_VALUE.
     */
    public static int scaleProportion(float viewSize, float minValue, float maxValue) {
        return (int) (viewSize * (maxValue / minValue));
    }

    public static int applyWidthScale(int viewSize){
        return widthScale != 0 && widthScale != 1 ? (int) (viewSize * widthScale) : viewSize;
    }

    /**
     * Calls initMetrics only while initialized is false, so later configuration changes are not
     * picked up. Call initMetrics directly to refresh the metrics.
     */
    public static void initIfNeeded(Context context) {
        if (!initialized) {
            initMetrics(context);
        }
    }
}
