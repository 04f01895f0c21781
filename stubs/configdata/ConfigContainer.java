/* Stand-in for Remote Config ConfigContainer: only the members the library-residue files call. */
package configdata;

public class ConfigContainer {
    public org.json.JSONObject personalizationMetadata;
    public org.json.JSONObject configs;
}
