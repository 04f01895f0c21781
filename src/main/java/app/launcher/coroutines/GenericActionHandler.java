/*
 * One class implementing many single-method interfaces, with the int mode choosing what each
 * method does. A single instance can therefore serve as a runnable, consumer, mapper, predicate,
 * window insets listener or ad inspector listener. A mode value means something only for the
 * method being called: test branches on 14 and 15, a on 26 to 28, and apply on 9, 10, 11 and 19.
 */
package app.launcher.coroutines;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

import java.util.List;
import java.util.Locale;

import com.ralbevio.launcher.R;

public final class GenericActionHandler implements androidx.core.view.OnApplyWindowInsetsListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, OnAdInspectorClosedListener, javax.inject.Provider, q6.b_2, q6.a_2,
        q6.c_2, q6.d_2, T0.m_2 {
    public final int mode;

    public GenericActionHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        // All three branches make the same call, so the mode has no effect on run.
        switch (mode) {
            case 7:
                com.bumptech.glide.c_2.m();
                break;
            case 8:
                com.bumptech.glide.c_2.m();
                break;
            default:
                com.bumptech.glide.c_2.m();
                break;
        }
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 6:
                Throwable error = (Throwable) o;
                break;
            case 13:
                Boolean value = (Boolean) o;
                com.bumptech.glide.c_2.n();
                break;
            case 16:
                K5.j e = (K5.j) o;
                Locale locale = Locale.US;
                e.y().size();
                com.bumptech.glide.c_2.n();
                break;
            case 18:
                Throwable throwable = (Throwable) o;
                throwable.getMessage();
                break;
            case 20:
                Throwable t0 = (Throwable) o;
                t0.getMessage();
                break;
            case 22:
                K5.j e2 = (K5.j) o;
                com.bumptech.glide.c_2.m();
                break;
            case 23:
                Throwable error2 = (Throwable) o;
                error2.getMessage();
                break;
            default:
                ((Throwable) o).getMessage();
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        // Each mode casts the argument to a different type, so passing a value of the wrong kind
        // throws ClassCastException.
        switch (this.mode) {
            case 9:
                return ((K5.d_2) o).x();
            case 10:
                List list = (List) o;
                s6.a_2.a(list, "source is null");
                return new x6.x_2(list);
            case 11:
                return ((K5.b_2) o).x();
            case 19:
                Throwable t = (Throwable) o;
                return v6.c_2.a;
            default:
                // The default mapping takes a type code from x.e_2.b: codes 0 to 3 yield
                // m6.g_2.b(item), and any other code yields the shared x6.e_2.w value.
                J5.c_2 item = (J5.c_2) o;
                int type = x.e_2.b(item.w().z());
                m6.g_2 result;
                if (type != 0 && type != 1 && type != 2 && type != 3) {
                    com.bumptech.glide.c_2.m();
                    result = x6.e_2.w;
                } else {
                    result = m6.g_2.b(item);
                }
                return result;
        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        androidx.core.graphics.Insets insets;
        switch (mode) {
            case 0:
                // Every mode applies the same padding: the insets chosen by getInsets(7) become the view's
                // padding on all four sides, and the incoming insets are returned unchanged.
                insets = windowInsets.getInsets(7);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                break;
            case 1:
                insets = windowInsets.getInsets(7);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                break;
            default:
                insets = windowInsets.getInsets(7);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                break;
        }
        return windowInsets;
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }

    @Override
    public boolean test(Object o) {
        // Mode 15 accepts only pairs whose a and b.b() are both non-empty; every other mode
        // negates a Boolean, which must not be null.
        switch (mode) {
            case 14:
                return !(Boolean) o;
            case 15:
                R4.d_2 pair = (R4.d_2) o;
                return !TextUtils.isEmpty(pair.a) && !TextUtils.isEmpty(pair.b.b());
            default:
                return !(Boolean) o;
        }
    }

    /**
     * Builds an R4.d_2 from a String and an X4.a_2 whatever the mode; this is the pair type mode
     * 15 of test accepts.
     */
    public R4.d_2 b(Object o, Object o2) {
        String str = (String) o;
        return new R4.d_2(str, (X4.a_2) o2);
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError error) {
        if (error != null) {
            error.getMessage();
        }
    }

    @Override
    public void a(T0.k receiver, T0.n_2 argument) {
        // Modes 26, 27 and 28 forward the argument to the receiver's c, f and a; any other mode
        // calls b with no argument.
        switch (mode) {
            case 26:
                receiver.c(argument);
                break;
            case 27:
                receiver.f(argument);
                break;
            case 28:
                receiver.a(argument);
                break;
            default:
                receiver.b();
                break;
        }
    }

    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab item, int position) {
        // Branches on position, not mode; positions outside 0 to 3 leave the item unchanged.
        switch (position) {
            case 0:
                item.setIcon(R.drawable.ic_tab_home);
                break;
            case 1:
                item.setIcon(R.drawable.ic_tab_gfx);
                break;
            case 2:
                item.setIcon(R.drawable.ic_tab_replay);
                break;
            case 3:
                item.setIcon(R.drawable.ic_tab_games);
                break;
        }
    }
}
