/* Stand-in for Play services SuccessContinuation: only the members the library-residue files call. */
package X2;

public interface i_2 {
    t_2 m(Object result);
}
