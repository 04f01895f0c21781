/* Mapping: app.shape.ShapeModel is Material's ShapeAppearanceModel (its fields, set directly, as R8 left them); build() gives the real model. */
package app.shape;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeModel {
    public CornerTreatment topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    public CornerSize topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize;
    public EdgeTreatment topEdge, rightEdge, bottomEdge, leftEdge;

    /**
     * Ignores kind; all corners, sizes and edges start null, whereas Material's builder starts
     * them at defaults.
     */
    public ShapeModel(int kind) {
    }

    public ShapeAppearanceModel build() {
        return ShapeAppearanceModel.builder()
                .setTopLeftCorner(topLeftCorner).setTopRightCorner(topRightCorner)
                .setBottomRightCorner(bottomRightCorner).setBottomLeftCorner(bottomLeftCorner)
                .setTopLeftCornerSize(topLeftCornerSize).setTopRightCornerSize(topRightCornerSize)
                .setBottomRightCornerSize(bottomRightCornerSize).setBottomLeftCornerSize(bottomLeftCornerSize)
                .setTopEdge(topEdge).setRightEdge(rightEdge).setBottomEdge(bottomEdge).setLeftEdge(leftEdge)
                .build();
    }
}
