/* Stand-in: Glide ResourceTranscoder; only the members SettingsManager calls. */
package transcode;

import engine.HeldResource;
import options.LoadOptions;

public interface Transcoder {
    HeldResource transcode(HeldResource resource, LoadOptions options);
}
