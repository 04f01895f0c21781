/* Stand-in: firebase-sessions AndroidApplicationInfo; only the members SettingsManager calls. */
package sessions;

public final class AndroidDetails {
    public String buildVersion;
    public String displayVersion;
}
