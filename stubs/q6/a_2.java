/* Stand-in for RxJava Action: only the members the library-residue files call. */
package q6;

public interface a_2 {
    void run();
}
