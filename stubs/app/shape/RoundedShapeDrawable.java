/* Mapping: app.shape.RoundedShapeDrawable is Material's MaterialShapeDrawable. */
package app.shape;

import com.google.android.material.shape.MaterialShapeDrawable;

public class RoundedShapeDrawable extends MaterialShapeDrawable {
    public static final Object SHAPE_DEFAULT = new Object();

    public RoundedShapeDrawable(ShapeModel model) {
        super(model.build());
    }
}
