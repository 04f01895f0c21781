/* Stand-in: Dagger Preconditions; only the members SettingsManager calls. */
package core;

public final class Checks {
    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
