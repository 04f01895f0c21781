/* Mapping: U.r_2 is AndroidX core's OnApplyWindowInsetsListener; g = onApplyWindowInsets, on the U.A0_2 form of the insets. */
package U;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface r_2 extends OnApplyWindowInsetsListener {
    A0_2 g(View view, A0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return g(view, new A0_2(insets)).insets;
    }
}
