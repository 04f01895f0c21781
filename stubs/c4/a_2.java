/* Stand-in for firebase-common @Background: only the members the library-residue files call. */
package c4;

public @interface a_2 {
}
