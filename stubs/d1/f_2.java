/* Stand-in for WorkManager Processor: only the members the library-residue files call. */
package d1;

public class f_2 {
    public final Object k = new Object();
    public final java.util.ArrayList<c_2> j = new java.util.ArrayList<>();
}
