/* Stand-in for GMS Wrappers: only the members the library-residue files call. */
package app.pm;

public class PackageManagerWrappers {
    public static PackageManagerWrappers forContext(android.content.Context context) {
        throw new UnsupportedOperationException("stand-in");
    }

    public android.content.pm.ApplicationInfo getApplicationInfo(int flags, String packageName) throws android.content.pm.PackageManager.NameNotFoundException {
        throw new UnsupportedOperationException("stand-in");
    }
}
