/*
 * Wraps a Lottie layer as a shape layer whose drawing, bounds and key-path lookup all go to an
 * inner container layer set up with empty contents. Animation and mask come from the superclass
 * first and fall back to the parent owner when that returns null. The constructor must build the
 * container before any of these calls, since each of them uses it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

public class CompositionLayer extends ShapeLayer {
    private final LayerContainer containerLayer;
    private final LayerOwner parentLayer;

    public CompositionLayer(LottieDrawable drawable, Layer layer, LayerOwner parent) {
        super(drawable, layer);
        parentLayer = parent;

        ConfigItem item = new ConfigItem("__container", layer.I1I1iIIiI(), false);
        containerLayer = new LayerContainer(drawable, this, item);
        containerLayer.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrixMovedToThis, boolean applyParents) {
        super.getBounds(outBounds, parentMatrixMovedToThis, applyParents);
        // Grows the bounds from the superclass call with the container's bounds, measured against
        // the inherited boundsMatrix.
        containerLayer.getBounds(outBounds, boundsMatrix, applyParents);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        this.containerLayer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    @Nullable
    @Override
    public Animation getAnimation() {
        Animation animation = super.getAnimation();
        if (animation != null) {
            return animation;
        } else {
            return this.parentLayer.getAnimation();
        }
    }

    @Nullable
    @Override
    public LayerMask getMask() {
        LayerMask mask = super.getMask();
        if (mask != null) {
            return mask;
        } else {
            return this.parentLayer.getMask();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Only the container draws; the superclass draw is not called here.
        this.containerLayer.draw(canvas, parentMatrix, parentAlpha);
    }

}
