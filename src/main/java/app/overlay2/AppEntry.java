package app.overlay2;

/**
 * An installed app the tools act on, by package name; lastUsed starts at 0 for an app just found.
 */
public final class AppEntry {
    public final String packageName;
    public final long lastUsed;

    public AppEntry(String packageName, long lastUsed) {
        this.packageName = packageName;
        this.lastUsed = lastUsed;
    }
}
