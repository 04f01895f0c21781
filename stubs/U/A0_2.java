/* Mapping: U.A0_2 is AndroidX core's WindowInsetsCompat; a = its implementation, a.f(types) = getInsets(types). */
package U;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class A0_2 {
    public final WindowInsetsCompat insets;
    public final Impl a = new Impl();

    public A0_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public final class Impl {
        public K.c_2 f(int typeMask) {
            Insets value = insets.getInsets(typeMask);
            return new K.c_2(value.left, value.top, value.right, value.bottom);
        }
    }
}
