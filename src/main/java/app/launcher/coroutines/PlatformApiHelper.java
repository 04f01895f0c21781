/*
 * Static pass-throughs to Android framework calls: track-change event builder setters, content
 * info builder setup, a context-bound MediaRecorder, a fixed blur effect and package checksum
 * requests. Each method forwards its arguments to a single call and adds no checks, so nulls, bad
 * values and thrown exceptions come straight from the platform.
 */
package app.launcher.coroutines;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.media.MediaRecorder;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import com.google.android.gms.internal.ads.zzati;
import com.google.android.gms.internal.ads.zzaxg;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PlatformApiHelper {
    public static void setBitrate(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }
    public static void setChannelCount(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }
    public static void setCodecName(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }
    public static void setHeight(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }
    public static void setWidth(TrackChangeEvent.Builder builder, int i) {
        builder.setWidth(i);
    }

    /**
     * The second argument is passed through as the content source; flags, link and extras are then
     * set on the returned builder through the helpers below.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }
    public static void setFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }
    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static MediaRecorder createMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    /**
     * The blur radius is 80 on both x and y, and MIRROR tiling reflects edge pixels instead of
     * leaving transparent borders.
     */
    public static RenderEffect createBlurRenderEffect() {
        return RenderEffect.createBlurEffect(80f, 80f, Shader.TileMode.MIRROR);
    }

    /**
     * Requests checksums for the named package with includeSplits false and required value 8,
     * passing the list and listener unchanged; results are delivered to the listener, not
     * returned.
     */
    public static void requestChecksums(PackageManager packageManager, String str, ArrayList arrayList, zzati zzatiVar) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, zzatiVar);
    }

    /**
     * Same call as the overload above, differing only in the listener type.
     */
    public static void requestChecksums(PackageManager packageManager, String str, ArrayList arrayList, zzaxg zzaxgVar) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, zzaxgVar);
    }
}
