/* Stand-in for Firebase Crashlytics (not served here): KeysMap, the custom keys of crash reports. */
package store;

import java.util.HashMap;
import java.util.Map;

public final class KeyValueStore {
    private final Map<String, String> values = new HashMap<>();

    public synchronized void setValue(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        values.put(key.trim(), value);
    }
}
