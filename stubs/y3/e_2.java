/* Stand-in for Material CutCornerTreatment: only the members the library-residue files call. */
package y3;

public class e_2 extends G3.b_2 {
}
