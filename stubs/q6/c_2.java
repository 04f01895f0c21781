/* Stand-in for RxJava Function: only the members the library-residue files call. */
package q6;

public interface c_2 {
    Object apply(Object value);
}
