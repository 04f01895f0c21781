/* Stand-in for Material RoundedCornerTreatment: only the members the library-residue files call. */
package y3;

public class n_2 extends G3.b_2 {
}
