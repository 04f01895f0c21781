package ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.views.BannerAdContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    @Test
    public void bannerLoadsIntoTheMainScreenContainerInPlaceOfThePlaceholder() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            FrameLayout container = activity.bannerContainer;
            View placeholder = ((BannerAdContainerView) container).placeholderView;

            BannerAdLoader.loadBanner(container, activity);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
            assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
            assertTrue(placeholder.getParent() == null);
        }
    }
}
