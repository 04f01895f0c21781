/* Stand-in for the FIAM dismiss click listener: only the members the library-residue files call. */
package a2;

public interface a_2 extends android.view.View.OnClickListener {
}
