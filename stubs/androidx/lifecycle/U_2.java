/* Stand-in: lifecycle ViewModel; only the members SettingsManager calls. */
package androidx.lifecycle;

public abstract class U_2 {
    public void a() {
    }
}
