/* Stand-in for Crashlytics MetaDataStore: only the members the library-residue files call. */
package n4;

public class g_2 {
    public static final java.nio.charset.Charset b = java.nio.charset.StandardCharsets.UTF_8;
    public FileStore a;

    public void g(String sessionId, java.util.Map keys, boolean isInternal) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void h(String sessionId, java.util.List rolloutsState) {
        throw new UnsupportedOperationException("stand-in");
    }

    /* Crashlytics FileStore */
    public interface FileStore {
        java.io.File e(String sessionId, String fileName);
    }
}
