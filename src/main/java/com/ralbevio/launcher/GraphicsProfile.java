/*
 * Turns three chosen graphics labels into a config file name and passes that asset path, together
 * with a game version, to StorageHelper.copyConfigFromAssets. The constructor fixes the target
 * version once: it takes the saved id in app_preferences, or else the first installed version. It
 * also leaves fps, quality and style empty. Callers must set those fields to the exact localized
 * label text before calling apply. apply builds configs/<name> through buildFileName, checks that
 * the asset opens and then hands it over. A null version or any exception makes apply return
 * false.
 */
package com.ralbevio.launcher;


import android.content.Context;

import app.overlay2.GameVersion;
import app.overlay2.GameVersions;

import app.storage.StorageHelper;


import java.util.ArrayList;
import java.util.Iterator;

public final class GraphicsProfile {
    public final GameVersion config;
    public final Context context;
    /**
     * These are label strings the caller sets; buildFileName matches them against string
     * resources.
     */
    public String fps;
    public String quality;
    public String style;

    static {
        // These maps are built and discarded; nothing here keeps them.
        kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(Byte.valueOf((byte) 4), "30 FPS"), new kotlin.Pair(Byte.valueOf((byte) 5), "40 FPS"), new kotlin.Pair(Byte.valueOf((byte) 6), "60 FPS"), new kotlin.Pair(Byte.valueOf((byte) 7), "90 FPS"), new kotlin.Pair(Byte.valueOf((byte) 8), "120 FPS")});
        kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(Byte.valueOf((byte) 1), "Smooth"), new kotlin.Pair(Byte.valueOf((byte) 2), "Balanced"), new kotlin.Pair(Byte.valueOf((byte) 3), "HD"), new kotlin.Pair(Byte.valueOf((byte) 4), "HDR"), new kotlin.Pair(Byte.valueOf((byte) 5), "Ultra HD")});
        kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(Byte.valueOf((byte) 1), "Classic"), new kotlin.Pair(Byte.valueOf((byte) 2), "Colorful"), new kotlin.Pair(Byte.valueOf((byte) 3), "Realistic"), new kotlin.Pair(Byte.valueOf((byte) 4), "Soft"), new kotlin.Pair(Byte.valueOf((byte) 5), "Movie")});
    }

    public GraphicsProfile(Context context) {
        GameVersion gameVersion;
        this.context = context;
        this.fps = "";
        this.quality = "";
        this.style = "";
        // The saved version id wins. An id missing from byId leaves config null.
        String selectedVersion = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("selected_version", null);
        if (selectedVersion != null) {
            // An unknown saved id does not fall back to the installed versions.
            gameVersion = GameVersions.byId.get(selectedVersion);
        } else {
            // Without a saved id, only installed versions are considered for the pick.
            ArrayList versions = GameVersions.findAll(context);
            ArrayList installedVersions = new ArrayList();
            Iterator it = versions.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((GameVersion) next).installed) {
                    installedVersions.add(next);
                }
            }
            gameVersion = (GameVersion) kotlin.collections.CollectionsKt.firstOrNull(installedVersions);
        }
        this.config = gameVersion;
    }

    /**
     * Returns the copy result only when a version exists and no exception was thrown; useRoot is
     * passed through unchanged.
     */
    public final boolean apply(boolean useRoot) {
        Context context = this.context;
        GameVersion gameVersion = this.config;
        // With no version, apply returns false and nothing is copied.
        if (gameVersion == null) {
            return false;
        }
        try {
            // prepare runs before the asset check, so it still runs when the asset is missing and
            // apply then returns false.
            gameVersion.prepare(context);
            // For example, the 90 FPS, HD and Soft labels give configs/90_FPS_HD_Soft.sav.
            String asset = "configs/" + buildFileName(this.fps, this.quality, this.style);
            // Opening and closing the asset checks that it exists before copying. Any exception,
            // including a missing file, makes apply return false.
            context.getAssets().open(asset).close();
            return StorageHelper.copyConfigFromAssets(context, gameVersion, asset, useRoot);
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Maps localized labels, matched with equals on string resources, to fixed names. An unmatched
     * value falls back to "60 FPS", "Smooth" or "Classic", so the fields must hold the exact
     * resource text.
     */
    public final String buildFileName(String fps, String quality, String style) {
        String fpsName;
        String qualityName;
        String styleName;
        // Each chain tests the labels in order with equals and takes the first match, fetching
        // each resource string as it goes.
        if (fps.equals(this.context.getString(R.string.gfx_fps_30))) {
            fpsName = "30 FPS";
        } else {
            if (fps.equals(this.context.getString(R.string.gfx_fps_40))) {
                fpsName = "40 FPS";
            } else {
                if (fps.equals(this.context.getString(R.string.gfx_fps_60))) {
                    fpsName = "60 FPS";
                } else {
                    if (fps.equals(this.context.getString(R.string.gfx_fps_90))) {
                        fpsName = "90 FPS";
                    } else {
                        fpsName = fps.equals(this.context.getString(R.string.gfx_fps_120)) ? "120 FPS" : "60 FPS";
                    }
                }
            }
        }
        // Smooth is checked first with a negated test; both a Smooth match and the final fallback
        // yield Smooth.
        if (!quality.equals(this.context.getString(R.string.gfx_quality_smooth))) {
            if (quality.equals(this.context.getString(R.string.gfx_quality_balanced))) {
                qualityName = "Balanced";
            } else {
                if (quality.equals(this.context.getString(R.string.gfx_quality_hd))) {
                    qualityName = "HD";
                } else {
                    if (quality.equals(this.context.getString(R.string.gfx_quality_hdr))) {
                        qualityName = "HDR";
                    } else {
                        qualityName = quality.equals(this.context.getString(R.string.gfx_quality_ultra_hd)) ? "Ultra HD" : "Smooth";
                    }
                }
            }
        } else {
            qualityName = "Smooth";
        }
        // Style has the same shape: a Classic match or no match at all yields Classic.
        if (!style.equals(this.context.getString(R.string.gfx_style_classic))) {
            if (style.equals(this.context.getString(R.string.gfx_style_colorful))) {
                styleName = "Colorful";
            } else {
                if (style.equals(this.context.getString(R.string.gfx_style_realistic))) {
                    styleName = "Realistic";
                } else {
                    if (style.equals(this.context.getString(R.string.gfx_style_soft))) {
                        styleName = "Soft";
                    } else {
                        styleName = style.equals(this.context.getString(R.string.gfx_style_movie)) ? "Movie" : "Classic";
                    }
                }
            }
        } else {
            styleName = "Classic";
        }
        // The name follows the pattern <fps part>_FPS_<quality>_<style>.sav, with quality and
        // style taken verbatim, spaces included.
        String fpsNumber = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(fpsName, " FPS", "", false)).toString();
        // For example, 30 FPS, Ultra HD and Movie give 30_FPS_Ultra HD_Movie.sav.
        StringBuilder sb = new StringBuilder();
        sb.append(fpsNumber);
        sb.append("_FPS_");
        sb.append(qualityName);
        sb.append("_");
        sb.append(styleName);
        sb.append(".sav");
        return sb.toString();
    }
}
