/*
 * Stateless w2.b_2 implementation with one shared instance in b. Every instance gives the same
 * hash from a fixed array. equals returns true for the same object and false for non-a_2 objects;
 * for any other a_2 it returns the combined result of D_2.m calls on null arguments.
 */
package U2;

import com.google.android.gms.common.internal.D_2;

import java.util.Arrays;

public final class a_2 implements w2.b_2 {
    public static final a_2 b = new a_2();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            return false;
        }
        ((a_2) obj).getClass();
        return D_2.m(null, null) && D_2.m(null, null) && D_2.m(null, null) && D_2.m(null, null) && D_2.m(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean bool = Boolean.FALSE;
        return Arrays.hashCode(new Object[]{bool, bool, null, bool, bool, null, null, null, null});
    }
}
