/* Stand-in for Play services Tasks (not served here): Task; j() = isSuccessful, g() = getException. */
package X2;

public abstract class j {
    public abstract boolean j();

    public abstract Exception g();
}
