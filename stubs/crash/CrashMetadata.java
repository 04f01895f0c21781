/* Stand-in for Firebase Crashlytics (not served here): UserMetadata, holding the custom keys. */
package crash;

import store.KeyValueStore;

public final class CrashMetadata {
    public final KeyValueStore customKeys = new KeyValueStore();
}
