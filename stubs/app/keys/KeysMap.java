/* Stand-in for Crashlytics KeysMap: only the members the library-residue files call. */
package app.keys;

public class KeysMap {
    public java.util.Map entries;
}
