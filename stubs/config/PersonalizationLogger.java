/* Stand-in for Remote Config Personalization: only the members the library-residue files call. */
package config;

public class PersonalizationLogger {
    public model.Pair state;
}
