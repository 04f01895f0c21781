/*
 * The recording_settings row (id 1): clip length in seconds, resolution label, quality (the video
 * bitrate in Mbps), frame rate, and whether instant replay is on.
 */
package app.settings;

public final class RecordingSettings {
    public final int id;
    public final int clipLength;
    public final String resolution;
    public final int quality;
    public final int fps;
    public final boolean isEnabled;

    public RecordingSettings(String resolution, int id, int clipLength, int quality, boolean isEnabled, int fps) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolution, "resolution");
        this.id = id;
        this.clipLength = clipLength;
        this.resolution = resolution;
        this.quality = quality;
        this.fps = fps;
        this.isEnabled = isEnabled;
    }

    // Arguments whose bit is set in mask take the column defaults: 2 clipLength 30, 4 resolution
    // "1080p", 8 quality 15, 16 fps 30. id is always 1 and isEnabled always true (bits 1 and 32).
    public RecordingSettings(int clipLength, int quality, int fps, int mask, String resolution) {
        this((mask & 4) != 0 ? "1080p" : resolution, 1, (mask & 2) != 0 ? 30 : clipLength,
                (mask & 8) != 0 ? 15 : quality, true, (mask & 16) != 0 ? 30 : fps);
    }

    public RecordingSettings() {
        this(0, 0, 0, 63, null);
    }
}
