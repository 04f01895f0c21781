/* Stand-in for the chip-group listener holding a CheckableGroup (R8-merged): only the members the library-residue files call. */
package X2;

public class s_2 implements q3.f_2 {
    public Object w;
}
