/* Stand-in for Crashlytics UserMetadata.SerializeableKeysMap: only the members the library-residue files call. */
package app.metadata;

public class KeysSnapshot {
    public Object queuedWrite;
    public Object pendingKeys;
    public Object owner;
    public boolean scope;
}
