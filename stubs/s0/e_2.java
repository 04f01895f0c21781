/* Stand-in for Fragment AnimationInfo: only the members the library-residue files call. */
package s0;

public class e_2 extends C1.b_2 {
}
