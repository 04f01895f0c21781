/* Stand-in for Firebase Sessions FirebaseSessionsData: only the members the library-residue files call. */
package app.state;

public class PermissionResult {
}
