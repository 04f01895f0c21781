/* Stand-in for firebase-common ComponentFactory: only the members the library-residue files call. */
package f4;

public interface d_2 {
    Object d(d5.o_2 container);
}
