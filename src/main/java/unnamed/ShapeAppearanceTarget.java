package unnamed;

/**
 * Indicates that this class has a {@link ShapeAppearanceModel} that it can be set to.
 */
public interface ShapeAppearanceTarget {
  void setShapeAppearanceModel(ShapeAppearanceModel model);
}
