/* Stand-in for Crashlytics UserMetadata: only the members the library-residue files call. */
package app.session;

public class SessionRecorder {
    public Object store;
    public Object sessionId;
}
