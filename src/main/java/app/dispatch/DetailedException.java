/*
 * Abstract checked exception base. The message constructors run D_2.f on the message after super
 * stores it.
 */
package app.dispatch;

import com.google.android.gms.common.internal.D_2;

public abstract class DetailedException extends Exception {
    public DetailedException(String str) {
        super(str);
        D_2.f(str, "Detail message must not be empty");
    }

    public DetailedException(String str, Throwable th) {
        super(str, th);
        D_2.f(str, "Detail message must not be empty");
    }

    /**
     * The message stays null here.
     */
    public DetailedException() {}
}
