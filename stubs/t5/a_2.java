/*
 * Stand-in for Firebase Remote Config (not served here): FirebaseRemoteConfig. e() = getInstance,
 * f = getString, c = getBoolean. Nothing is fetched: each key answers its in-app default, and a
 * key without one answers "" (false), as Remote Config does.
 */
package t5;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private final Map<String, String> defaults = new HashMap<>();

    /** The executor and the fetched and activated config caches (read only by library-residue files). */
    public final java.util.concurrent.Executor c = Runnable::run;
    public final config.ConfigCache d = new config.ConfigCache();
    public final config.ConfigCache e = new config.ConfigCache();

    public static a_2 e() {
        return INSTANCE;
    }

    /** Replaces the in-app defaults. */
    public synchronized void setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public synchronized String f(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    public boolean c(String key) {
        String value = f(key).toLowerCase(java.util.Locale.ROOT);
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("y") || value.equals("on");
    }
}
