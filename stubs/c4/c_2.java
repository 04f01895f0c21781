/* Stand-in for firebase-common @Lightweight: only the members the library-residue files call. */
package c4;

public @interface c_2 {
}
