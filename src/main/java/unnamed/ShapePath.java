/*
 * Immutable model of a named, indexed shape path for Lottie. When turned into drawable content, it
 * rebuilds the library's own ShapePath model from the same four values and hands it to a new
 * ShapeContent bound to the given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeContent;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapePath implements ContentModel {
  private final String name;
  private final int index;
  /**
   * Holds the animatable path geometry despite its name, and getType returns it.
   */
  private final AnimatableShapeValue type;
  private final boolean hidden;

  public ShapePath(String name, int index, AnimatableShapeValue type, boolean hidden) {
    this.name = name;
    this.index = index;
    this.type = type;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  public AnimatableShapeValue getType() {
    return type;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    // The fully qualified name selects Lottie's ShapePath, not this class of the same simple name,
    // and each call builds a new content object.
    return new ShapeContent(drawable, layer, new com.airbnb.lottie.model.content.ShapePath(name, index, type, hidden));
  }

  @Override
  public String toString() {
    // The hidden flag and the path value are left out of this string.
    return "ShapePath{" + "name=" + name + ", index=" + index + '}';
  }
}
