/*
 * Lottie stroke content that paints its path with a linear or radial gradient. The constructor
 * passes the cap, join, width and dash settings to the base class and registers three animations
 * with the layer, listening to each: colours, start point and end point. On draw, a key built from
 * the rounded progress of those animations selects a cached shader, or a new one is built from the
 * current animated values. A gradient-colour value callback, when set, overrides the colours. The
 * shader gets the parent matrix and is set on the inherited paint before the base class draws the
 * stroke.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientStrokeContent extends BaseStrokeContent {
    private final String name;
    private final GradientType gradientType;
    private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    private final RectF gradientBounds = new RectF();
    private final AnimatableValue<GradientColor, GradientColor> colorAnimation;
    private final AnimatableValue<PointF, PointF> startPointAnimation;
    private final AnimatableValue<PointF, PointF> endPointAnimation;
    private final boolean hidden;
    /**
     * Number of progress buckets per animation, computed from l1I1 of l1llll divided by 32 and
     * truncated. For example, 320 gives 10 steps, so a progress of 0.44 falls into bucket 4.
     */
    private final int cacheSteps;
    @Nullable
    private ValueCallbackAnimation colorCallback;

    public GradientStrokeContent(
            LottieDrawable lottieDrawable,
            ShapeLayer layer,
            GradientStrokeContent2 stroke
    ) {
        super(
                lottieDrawable,
                layer,
                stroke.getCapType().toPaintCap(),
                stroke.getJoinType().toPaintJoin(),
                stroke.getMiterLimit(),
                stroke.getOpacity(),
                stroke.getWidth(),
                stroke.getDashPattern(),
                stroke.getDashOffset()
        );
        name = stroke.getName();
        gradientType = stroke.getGradientType();
        hidden = stroke.isHidden();
        cacheSteps = (int) (lottieDrawable.l1llll().l1I1() / 32f);

        colorAnimation = stroke.getGradientColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);

        startPointAnimation = stroke.getStartPoint().createAnimation();
        startPointAnimation.addUpdateListener(this);
        layer.addAnimation(startPointAnimation);

        endPointAnimation = stroke.getEndPoint().createAnimation();
        endPointAnimation.addUpdateListener(this);
        layer.addAnimation(endPointAnimation);
    }

    /**
     * Computes a cache key from the progress of the gradient's animations.
     */
    private int computeCacheKey() {
        // Each progress value is rounded into cacheSteps buckets so that nearby frames share one
        // shader. Buckets equal to zero leave the hash unchanged. With start 2, end 3 and colour
        // 0, the key is 17*31*2 = 1054 and then 1054*31*3 = 98022. If cacheSteps is 0, every key
        // is 17.
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
        int colorProgress = Math.round(colorAnimation.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    private LinearGradient createLinearGradient() {
        int gradientHash = computeCacheKey();
        // Linear and radial shaders use separate caches, so the same key can appear in both
        // without clashing.
        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        // resolveColors may write directly into the array returned by getColors.
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    private RadialGradient createRadialGradient() {
        int gradientHash = computeCacheKey();
        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        float x0 = startPoint.x;
        float y0 = startPoint.y;
        // The radius is the distance from the start point to the end point; start (0,0) and end
        // (3,4) give a radius of 5.
        float r = (float) Math.hypot(endPoint.x - x0, endPoint.y - y0);
        gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    /**
     * Without a callback, the animated colours are returned unchanged. With a callback whose array
     * has the same length, the callback colours overwrite the incoming array in place; with a
     * different length, a new array of the callback's length is built. Unboxing a null Integer in
     * the callback array throws NullPointerException.
     */
    private int[] resolveColors(int[] colors) {
        if (colorCallback != null) {
            Integer[] callbackColors = (Integer[]) colorCallback.getValue();
            if (colors.length == callbackColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            }
        }
        return colors;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The base class handles the other properties. For GRADIENT_COLOR, the previous callback
     * animation is removed from the layer first, so at most one stays registered. A null callback
     * clears the override, and the animated colours are used again.
     */
    @Override
    public <T> void addValueCallback(T property, @Nullable AbstractEvaluator<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.GRADIENT_COLOR) {
            if (colorCallback != null) {
                layer.removeAnimation(colorCallback);
            }

            if (callback == null) {
                colorCallback = null;
            } else {
                colorCallback = new ValueCallbackAnimation(callback);
                colorCallback.addUpdateListener(this);
                layer.addAnimation(colorCallback);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke returns before the base draw, so nothing at all is painted.
        if (hidden) {
            return;
        }

        getBounds(gradientBounds, parentMatrix, false);

        Shader shader;
        // Any gradient type other than LINEAR is drawn as radial.
        if (gradientType == GradientType.LINEAR) {
            shader = createLinearGradient();
        } else {
            shader = createRadialGradient();
        }
        // The parent matrix becomes the shader's local matrix, so the gradient points follow the
        // same transform as the path they fill.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);

        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
