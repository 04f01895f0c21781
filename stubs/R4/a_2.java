/* Stand-in for FIAM AbtIntegrationHelper: only the members the library-residue files call. */
package R4;

public class a_2 {
    public X3.c_2 a;
}
