/* Stand-in for the Crashlytics user-id JSONObject: only the members the library-residue files call. */
package n4;

public class f_2 extends org.json.JSONObject {
}
