/*
 * Holds one shared f_2 instance, and loading the class also builds two Scope objects that are not
 * kept.
 */
package U2;

import H2.f_2;

import com.google.android.gms.common.api.Scope;

public abstract class b_2 {
    public static final f_2 a = new f_2(2);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
