/* Stand-in: Glide BitmapBytesTranscoder; only the members SettingsManager calls. */
package transcode;

public interface BitmapToBytes extends Transcoder {
}
