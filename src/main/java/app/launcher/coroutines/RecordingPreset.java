/*
 * Immutable value holding one recording preset: clip length, resolution, quality and frame rate.
 * Equality and hashing cover all four fields, so presets built from the same values compare equal
 * and can act as map keys.
 */
package app.launcher.coroutines;

import com.google.android.gms.internal.measurement.E0_2;

import app.text.StringHelper;

public final class RecordingPreset {
    public final int clipLength;
    public final Resolution resolution;
    public final int quality;
    public final int fps;

    public RecordingPreset(final int clipLength, final Resolution resolution, final int quality, final int fps) {
        this.clipLength = clipLength;
        this.resolution = resolution;
        this.quality = quality;
        this.fps = fps;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof RecordingPreset) {
                final RecordingPreset preset = (RecordingPreset)other;
                // Resolution is an enum, so identity comparison with == is enough, and all four
                // fields must match for equality.
                if (this.clipLength == preset.clipLength && this.resolution == preset.resolution && this.quality == preset.quality && this.fps == preset.fps) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from clipLength's hash times 31 plus the resolution hash, times 31, passes that
        // with quality and 31 to E0_2.w, then adds the fps hash; resolution must be non-null or
        // this throws.
        return (E0_2.w(this.quality, (this.resolution.hashCode() + Integer.hashCode(this.clipLength) * 31) * 31, 31) + Integer.hashCode(this.fps));
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("RecordingPreset(clipLength=").append(this.clipLength).append(", resolution=").append(this.resolution).append(", quality=").append(this.quality).append(", fps=");
        return StringHelper.appendIntAndClose(builder, this.fps, ")");
    }
}
