/* Stand-in: Glide BitmapResource; only the members SettingsManager calls. */
package bitmap;

import android.graphics.Bitmap;

import bitmappool.BitmapRecycler;
import engine.HeldResource;

public final class PooledBitmapResource implements HeldResource {
    public final Bitmap bitmap;
    public final BitmapRecycler pool;

    /**
     * A null pool is accepted here, while Glide's constructor rejects it with a null check.
     */
    private PooledBitmapResource(Bitmap bitmap, BitmapRecycler pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static PooledBitmapResource obtain(Bitmap bitmap, BitmapRecycler pool) {
        return bitmap == null ? null : new PooledBitmapResource(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
