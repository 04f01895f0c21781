/* Stand-in for a Firebase Perf metric proto: only the members the library-residue files call. */
package r5;

public class F_2 {
}
