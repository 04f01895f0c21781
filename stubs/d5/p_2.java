/* Stand-in for a Firebase supplier: only the members the library-residue files call. */
package d5;

public interface p_2 {
    Object a() throws Exception;
}
