/* Stand-in for RxJava Consumer: only the members the library-residue files call. */
package q6;

public interface b_2 {
    void accept(Object value);
}
