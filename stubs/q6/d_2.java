/* Stand-in for RxJava Predicate: only the members the library-residue files call. */
package q6;

public interface d_2 {
    boolean test(Object value);
}
