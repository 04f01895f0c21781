package com.ralbevio.launcher;


import android.content.Context;

import app.overlay2.GameVersion;
import app.overlay2.GameVersions;

import app.storage.StorageHelper;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class GraphicsProfile {
    public final GameVersion config;
    public final Context context;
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
        String string = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("selected_version", null);
        if (string != null) {
            gameVersion = (GameVersion) ((Map) GameVersions.byId).get(string);
        } else {
            // Without a saved id, only installed versions are considered for the pick.
            ArrayList arrayListA = GameVersions.findAll(context);
            ArrayList arrayList = new ArrayList();
            Iterator it = arrayListA.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((GameVersion) next).installed) {
                    arrayList.add(next);
                }
            }
            gameVersion = (GameVersion) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
        }
        this.config = gameVersion;
    }

    public final boolean apply(boolean z) {
        Context context = this.context;
        GameVersion gameVersion = this.config;
        // With no version, apply returns false and nothing is copied.
        if (gameVersion == null) {
            return false;
        }
        try {
            gameVersion.prepare(context);
            String str = "configs/" + buildFileName(this.fps, this.quality, this.style);
            // Opening and closing the asset checks that it exists before copying. Any exception,
            // including a missing file, makes apply return false.
            context.getAssets().open(str).close();
            return StorageHelper.copyConfigFromAssets(context, gameVersion, str, z);
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Maps localized labels, matched with equals on string resources, to fixed names. An unmatched
     * value falls back to "60 FPS", "Smooth" or "Classic", so the fields must hold the exact
     * resource text.
     */
    public final String buildFileName(String str, String str2, String str3) {
        String str4;
        String str5;
        String str6;
        String string = this.context.getString(R.string.gfx_fps_30);
        if (str.equals(string)) {
            str4 = "30 FPS";
        } else {
            String string2 = this.context.getString(R.string.gfx_fps_40);
            if (str.equals(string2)) {
                str4 = "40 FPS";
            } else {
                String string3 = this.context.getString(R.string.gfx_fps_60);
                if (str.equals(string3)) {
                    str4 = "60 FPS";
                } else {
                    String string4 = this.context.getString(R.string.gfx_fps_90);
                    if (str.equals(string4)) {
                        str4 = "90 FPS";
                    } else {
                        String string5 = this.context.getString(R.string.gfx_fps_120);
                        str4 = str.equals(string5) ? "120 FPS" : "60 FPS";
                    }
                }
            }
        }
        String string6 = this.context.getString(R.string.gfx_quality_smooth);
        if (!str2.equals(string6)) {
            String string7 = this.context.getString(R.string.gfx_quality_balanced);
            if (str2.equals(string7)) {
                str5 = "Balanced";
            } else {
                String string8 = this.context.getString(R.string.gfx_quality_hd);
                if (str2.equals(string8)) {
                    str5 = "HD";
                } else {
                    String string9 = this.context.getString(R.string.gfx_quality_hdr);
                    if (str2.equals(string9)) {
                        str5 = "HDR";
                    } else {
                        String string10 = this.context.getString(R.string.gfx_quality_ultra_hd);
                        str5 = str2.equals(string10) ? "Ultra HD" : "Smooth";
                    }
                }
            }
        } else {
            str5 = "Smooth";
        }
        String string11 = this.context.getString(R.string.gfx_style_classic);
        if (!str3.equals(string11)) {
            String string12 = this.context.getString(R.string.gfx_style_colorful);
            if (str3.equals(string12)) {
                str6 = "Colorful";
            } else {
                String string13 = this.context.getString(R.string.gfx_style_realistic);
                if (str3.equals(string13)) {
                    str6 = "Realistic";
                } else {
                    String string14 = this.context.getString(R.string.gfx_style_soft);
                    if (str3.equals(string14)) {
                        str6 = "Soft";
                    } else {
                        String string15 = this.context.getString(R.string.gfx_style_movie);
                        str6 = str3.equals(string15) ? "Movie" : "Classic";
                    }
                }
            }
        } else {
            str6 = "Classic";
        }
        // The name follows the pattern <fps part>_FPS_<quality>_<style>.sav, with quality and
        // style taken verbatim, spaces included.
        String strL = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(str4, " FPS", "", false)).toString();
        StringBuilder sb = new StringBuilder();
        sb.append(strL);
        sb.append("_FPS_");
        sb.append(str5);
        sb.append("_");
        sb.append(str6);
        sb.append(".sav");
        return sb.toString();
    }
}
