package l1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PremiumCheckTest {
    @Test
    public void premiumCheckAnswersNotPremiumAndEndsTheConnection() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> answers = new ArrayList<>();
        // Built as the app's premium checks build it (AdsManager.checkAdsAllowed, CheckChangeListener).
        h4.b_2 builder = new h4.b_2(context);
        builder.b();
        builder.c = new D3.J_2(6);
        q1.b_2 client = builder.a();
        client.g(new k(client, value -> {
            answers.add(value);
            return J6.i_2.a;
        }));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(Boolean.FALSE), answers);
        assertEquals(false, client.isReady());
    }
}
