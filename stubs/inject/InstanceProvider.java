/* Stand-in: Dagger Provider; only the members SettingsManager calls. */
package inject;

public interface InstanceProvider {
    Object provide();
}
