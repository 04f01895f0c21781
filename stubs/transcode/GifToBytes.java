/* Stand-in: Glide GifDrawableBytesTranscoder; only the members SettingsManager calls. */
package transcode;

public interface GifToBytes extends Transcoder {
}
