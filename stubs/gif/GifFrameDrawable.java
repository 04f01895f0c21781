/* Stand-in: Glide GifDrawable; only the members SettingsManager calls. */
package gif;

import android.graphics.drawable.Drawable;

public abstract class GifFrameDrawable extends Drawable {
}
