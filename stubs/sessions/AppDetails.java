/* Stand-in: firebase-sessions ApplicationInfo; only the members SettingsManager calls. */
package sessions;

public final class AppDetails {
    public String appId;
    public AndroidDetails androidDetails;
}
