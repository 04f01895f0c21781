/*
 * Static pass-throughs to Android framework calls: track-change event builder setters, content
 * info builder setup, a context-bound MediaRecorder, a fixed blur effect and package checksum
 * requests. Each method forwards its arguments to a single call and adds no checks, so nulls, bad
 * values and thrown exceptions come straight from the platform.
 */
package app.launcher.coroutines;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.Checksum;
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
    public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }
    public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }
    public static void setHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }
    public static void setWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    /**
     * The second argument is passed through as the content source; flags, link and extras are then
     * set on the returned builder through the helpers below.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }
    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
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
     * Requests checksums for the named package with includeSplits false and SHA-256 required,
     * passing the list and listener unchanged; results are delivered to the listener, not
     * returned.
     */
    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzati listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
    }

    /**
     * Same call as the overload above, differing only in the listener type.
     */
    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzaxg listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
    }
}
