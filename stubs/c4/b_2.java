/* Stand-in for firebase-common @Blocking: only the members the library-residue files call. */
package c4;

public @interface b_2 {
}
