/* Mapping: app.shape.CornerSize is Material's absolute CornerSize. */
package app.shape;

import android.graphics.RectF;

public class CornerSize implements com.google.android.material.shape.CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
