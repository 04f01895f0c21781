/* Stand-in for WorkManager WorkGenerationalId: only the members the library-residue files call. */
package l1;

public class i_2 {
    public String a;
}
