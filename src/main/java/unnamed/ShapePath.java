package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements ContentFactory {
  private final String name;
  private final int index;
  private final PathMode type;
  private final boolean hidden;

  public ShapePath(String name, int index, PathMode type, boolean hidden) {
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

  public PathMode getType() {
    return type;
  }

  @Override
  public ShapeContent createContent(LottieDrawable drawable, ShapeLayer layer) {
    return new PathContent(drawable, layer, this);
  }

  @Override
  public String toString() {
    return "ShapePath{" + "name=" + name + ", index=" + index + '}';
  }
}
