/*
 * The shrunk names for Play services Tasks' Task members, which the served
 * com.google.android.gms.tasks.Task does not have: j() = isSuccessful, g() = getException.
 */
package X2;

public abstract class j {
    public abstract boolean j();

    public abstract Exception g();
}
