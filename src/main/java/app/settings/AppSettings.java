/*
 * Value holder for one package's settings: brightness and volume levels with their on/off
 * switches, a power mode, crosshair look and position, and two feature flags. Only
 * enableGameTurboOverlay can change after construction. Instances come from the full constructor,
 * from the mask-based constructor that fills in defaults, or from copy, which replaces crosshair
 * fields. equals and hashCode compare every field, so instances work as value keys.
 */
package app.settings;

import com.google.android.gms.internal.measurement.E0_2;

public final class AppSettings {
    /**
     * Also the row key: the update adapter binds it into both the SET list and the WHERE clause.
     */
    public final String packageName;
    public final int brightness;
    public final int mediaVolume;
    public final int phoneVolume;
    public final boolean enableBrightness;
    public final boolean enableMediaVolume;
    public final boolean enablePhoneVolume;
    public final boolean alternativeBrightness;
    public final String powerMode;
    public final boolean enableCrosshair;
    public final String crosshairStyle;
    public final int crosshairColor;
    public final float crosshairSize;
    public final int crosshairAlpha;
    public final int crosshairOffsetX;
    public final int crosshairOffsetY;
    public final boolean enableInstantReplay;
    /**
     * This is the only non-final field, so setting it later changes the results of equals and
     * hashCode.
     */
    public boolean enableGameTurboOverlay;

    public AppSettings(String packageName, int brightness, int mediaVolume, int phoneVolume, boolean enableBrightness, boolean enableMediaVolume, boolean enablePhoneVolume, boolean alternativeBrightness, String powerMode, boolean enableCrosshair, String crosshairStyle, int crosshairColor, float crosshairSize, int crosshairAlpha, int crosshairOffsetX, int crosshairOffsetY, boolean enableInstantReplay, boolean enableGameTurboOverlay) {
        // Intrinsics.checkNotNullParameter is called with each reference argument and its parameter name before any field
        // is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(powerMode, "powerMode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(crosshairStyle, "crosshairStyle");
        this.packageName = packageName;
        this.brightness = brightness;
        this.mediaVolume = mediaVolume;
        this.phoneVolume = phoneVolume;
        this.enableBrightness = enableBrightness;
        this.enableMediaVolume = enableMediaVolume;
        this.enablePhoneVolume = enablePhoneVolume;
        this.alternativeBrightness = alternativeBrightness;
        this.powerMode = powerMode;
        this.enableCrosshair = enableCrosshair;
        this.crosshairStyle = crosshairStyle;
        this.crosshairColor = crosshairColor;
        this.crosshairSize = crosshairSize;
        this.crosshairAlpha = crosshairAlpha;
        this.crosshairOffsetX = crosshairOffsetX;
        this.crosshairOffsetY = crosshairOffsetY;
        this.enableInstantReplay = enableInstantReplay;
        this.enableGameTurboOverlay = enableGameTurboOverlay;
    }

    // Arguments whose bit is set in mask are replaced by their default values.
    public AppSettings(
            String packageName, int brightness, int mediaVolume, int phoneVolume,
            boolean enableBrightness, boolean enableMediaVolume, boolean enablePhoneVolume,
            boolean alternativeBrightness, boolean enableCrosshair, String crosshairStyle,
            int crosshairColor, float crosshairSize, int crosshairAlpha,
            boolean enableInstantReplay, boolean enableGameTurboOverlay, int mask) {
        // Bit 1 is never read, so packageName always passes through; powerMode is always "default"
        // and both offsets are always 0, whatever the mask. Mask 6 sets bits 2 and 4, so
        // brightness and mediaVolume become 50 while phoneVolume keeps its argument. Bits 16 to
        // 128 turn the four switches false. Bit 512 clears enableCrosshair. Bits 1024 to 8192 give
        // style "1", color -1, size 1.0f and alpha 255. Bit 65536 clears enableInstantReplay,
        // while bit 131072 forces enableGameTurboOverlay to true instead.
        this(packageName,
                (mask & 2) != 0 ? 50 : brightness,
                (mask & 4) != 0 ? 50 : mediaVolume,
                (mask & 8) != 0 ? 50 : phoneVolume,
                (mask & 16) != 0 && (mask & 16) != 0 ? false : enableBrightness,
                (mask & 32) != 0 && (mask & 32) != 0 ? false : enableMediaVolume,
                (mask & 64) != 0 && (mask & 64) != 0 ? false : enablePhoneVolume,
                (mask & 128) != 0 && (mask & 128) != 0 ? false : alternativeBrightness,
                "default",
                enableCrosshair & ((mask & 512) == 0),
                (mask & 1024) != 0 ? "1" : crosshairStyle,
                (mask & 2048) != 0 ? -1 : crosshairColor,
                (mask & 4096) != 0 ? 1.0f : crosshairSize,
                (mask & 8192) != 0 ? 255 : crosshairAlpha,
                0,
                0,
                (mask & 65536) == 0 && (mask & 65536) == 0 & enableInstantReplay,
                (mask & 131072) != 0 || enableGameTurboOverlay);
    }

    // Copies receiver; only the crosshair fields whose bit is clear in mask take the given values.
    public static AppSettings copy(AppSettings receiver, boolean enableCrosshair, String crosshairStyle, int crosshairColor, float crosshairSize, int crosshairAlpha, int crosshairOffsetX, int crosshairOffsetY, int mask) {
        // For bits 1 through 256, 65536 and 131072, both branches read receiver, so those fields
        // are always copied unchanged.
        String packageName = (mask & 1) != 0 ? receiver.packageName : receiver.packageName;
        int brightness = (mask & 2) != 0 ? receiver.brightness : receiver.brightness;
        int mediaVolume = (mask & 4) != 0 ? receiver.mediaVolume : receiver.mediaVolume;
        int phoneVolume = (mask & 8) != 0 ? receiver.phoneVolume : receiver.phoneVolume;
        boolean enableBrightness = (mask & 16) != 0 ? receiver.enableBrightness : receiver.enableBrightness;
        boolean enableMediaVolume = (mask & 32) != 0 ? receiver.enableMediaVolume : receiver.enableMediaVolume;
        boolean enablePhoneVolume = (mask & 64) != 0 ? receiver.enablePhoneVolume : receiver.enablePhoneVolume;
        boolean alternativeBrightness = (mask & 128) != 0 ? receiver.alternativeBrightness : receiver.alternativeBrightness;
        String powerMode = (mask & 256) != 0 ? receiver.powerMode : receiver.powerMode;
        // Through crosshairOffsetY, a set bit keeps receiver's value. For example, mask 512 | 2048
        // keeps enableCrosshair and crosshairColor and takes the other five crosshair arguments.
        boolean enableCrosshair2 = (mask & 512) != 0 ? receiver.enableCrosshair : enableCrosshair;
        String crosshairStyle2 = (mask & 1024) != 0 ? receiver.crosshairStyle : crosshairStyle;
        int crosshairColor2 = (mask & 2048) != 0 ? receiver.crosshairColor : crosshairColor;
        float crosshairSize2 = (mask & 4096) != 0 ? receiver.crosshairSize : crosshairSize;
        int crosshairAlpha2 = (mask & 8192) != 0 ? receiver.crosshairAlpha : crosshairAlpha;
        int crosshairOffsetX2 = (mask & 16384) != 0 ? receiver.crosshairOffsetX : crosshairOffsetX;
        int crosshairOffsetY2 = (mask & 32768) != 0 ? receiver.crosshairOffsetY : crosshairOffsetY;
        boolean enableInstantReplay = (mask & 65536) != 0 ? receiver.enableInstantReplay : receiver.enableInstantReplay;
        boolean enableGameTurboOverlay = (mask & 131072) != 0 ? receiver.enableGameTurboOverlay : receiver.enableGameTurboOverlay;
        // The same Intrinsics.checkNotNullParameter calls run on the chosen values here, and again inside the full
        // constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(powerMode, "powerMode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(crosshairStyle2, "crosshairStyle");
        return new AppSettings(packageName, brightness, mediaVolume, phoneVolume, enableBrightness, enableMediaVolume, enablePhoneVolume, alternativeBrightness, powerMode, enableCrosshair2, crosshairStyle2, crosshairColor2, crosshairSize2, crosshairAlpha2, crosshairOffsetX2, crosshairOffsetY2, enableInstantReplay, enableGameTurboOverlay);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof AppSettings)){
            return false;
        }
        AppSettings that = (AppSettings) other;
        // Reference fields go through Intrinsics.areEqual and primitives through !=, in declaration order;
        // the first mismatch returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.packageName, that.packageName)) {
            return false;
        }
        if (this.brightness != that.brightness) {
            return false;
        }
        if (this.mediaVolume != that.mediaVolume) {
            return false;
        }
        if (this.phoneVolume != that.phoneVolume) {
            return false;
        }
        if (this.enableBrightness != that.enableBrightness) {
            return false;
        }
        if (this.enableMediaVolume != that.enableMediaVolume) {
            return false;
        }
        if (this.enablePhoneVolume != that.enablePhoneVolume) {
            return false;
        }
        if (this.alternativeBrightness != that.alternativeBrightness) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.powerMode, that.powerMode)) {
            return false;
        }
        if (this.enableCrosshair != that.enableCrosshair) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.crosshairStyle, that.crosshairStyle)) {
            return false;
        }
        if (this.crosshairColor != that.crosshairColor) {
            return false;
        }
        // Float.equals compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f,
        // unlike ==.
        if (!Float.valueOf(this.crosshairSize).equals(that.crosshairSize)) {
            return false;
        }
        if (this.crosshairAlpha != that.crosshairAlpha) {
            return false;
        }
        if (this.crosshairOffsetX != that.crosshairOffsetX) {
            return false;
        }
        if (this.crosshairOffsetY != that.crosshairOffsetY) {
            return false;
        }
        if (this.enableInstantReplay != that.enableInstantReplay) {
            return false;
        }
        if (this.enableGameTurboOverlay != that.enableGameTurboOverlay) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals compares, in declaration order, so equal instances hash
        // alike. Boolean, float and string fields add their hash and multiply by 31. Int fields go
        // through E0_2.w with the field, the running result and 31.
        int result = this.packageName.hashCode() * 31;
        result = E0_2.w(this.brightness, result, 31);
        result = E0_2.w(this.mediaVolume, result, 31);
        result = E0_2.w(this.phoneVolume, result, 31);
        result = (Boolean.hashCode(this.enableBrightness) + result) * 31;
        result = (Boolean.hashCode(this.enableMediaVolume) + result) * 31;
        result = (Boolean.hashCode(this.enablePhoneVolume) + result) * 31;
        result = (Boolean.hashCode(this.alternativeBrightness) + result) * 31;
        result = (this.powerMode.hashCode() + result) * 31;
        result = (Boolean.hashCode(this.enableCrosshair) + result) * 31;
        result = (this.crosshairStyle.hashCode() + result) * 31;
        result = E0_2.w(this.crosshairColor, result, 31);
        // Float.hashCode is derived from the float's bits, which matches the Float.equals check in
        // equals.
        result = (Float.hashCode(this.crosshairSize) + result) * 31;
        result = E0_2.w(this.crosshairAlpha, result, 31);
        result = E0_2.w(this.crosshairOffsetX, result, 31);
        result = E0_2.w(this.crosshairOffsetY, result, 31);
        result = (Boolean.hashCode(this.enableInstantReplay) + result) * 31;
        // The last field is added without a final multiplication by 31.
        return Boolean.hashCode(this.enableGameTurboOverlay) + result;
    }

    @Override
    public String toString() {
        return "AppSettings(packageName=" + this.packageName + ", brightness=" + this.brightness + ", mediaVolume=" + this.mediaVolume + ", phoneVolume=" + this.phoneVolume + ", enableBrightness=" + this.enableBrightness + ", enableMediaVolume=" + this.enableMediaVolume + ", enablePhoneVolume=" + this.enablePhoneVolume + ", alternativeBrightness=" + this.alternativeBrightness + ", powerMode=" + this.powerMode + ", enableCrosshair=" + this.enableCrosshair + ", crosshairStyle=" + this.crosshairStyle + ", crosshairColor=" + this.crosshairColor + ", crosshairSize=" + this.crosshairSize + ", crosshairAlpha=" + this.crosshairAlpha + ", crosshairOffsetX=" + this.crosshairOffsetX + ", crosshairOffsetY=" + this.crosshairOffsetY + ", enableInstantReplay=" + this.enableInstantReplay + ", enableGameTurboOverlay=" + this.enableGameTurboOverlay + ")";
    }
}
