/* Stand-in for Crashlytics MetaDataStore: only the members the library-residue files call. */
package app.keys;

public interface KeysStore {
    void writeKeys(String sessionId, java.util.Map keys, boolean isInternal);
}
