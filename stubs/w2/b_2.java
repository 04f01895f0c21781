/* Stand-in for GMS Api.ApiOptions: only the members the library-residue files call. */
package w2;

public interface b_2 {
}
