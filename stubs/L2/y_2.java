/* Stand-in for Crashlytics SettingsProvider: only the members the library-residue files call. */
package L2;

public class y_2 {
}
