/* Stand-in: a bundled library's shared dependency holder; only the members SettingsManager calls. */
package core;

public final class SharedDependencies {
    public static final SharedDependency instance = new SharedDependency();
}
