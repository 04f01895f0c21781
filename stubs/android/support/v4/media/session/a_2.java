/* Stand-in for okio Timeout (R8 put it under this name): only the members the library-residue files call. */
package android.support.v4.media.session;

public class a_2 {
}
