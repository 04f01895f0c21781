/* Stand-in for Firebase Subscriber: only the members the library-residue files call. */
package app.prefs;

public interface PreferenceReader {
}
