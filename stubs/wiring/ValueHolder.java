/* Stand-in: Dagger InstanceFactory; only the members SettingsManager calls. */
package wiring;

public final class ValueHolder {
    public Object value;
}
