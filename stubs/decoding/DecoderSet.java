/* Stand-in: a Glide engine internal; only the members SettingsManager calls. */
package decoding;

public class DecoderSet {
}
