/* Stand-in for firebase-common @UiThread: only the members the library-residue files call. */
package c4;

public @interface d_2 {
}
