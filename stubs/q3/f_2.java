/* Stand-in for Material MaterialCheckable.OnCheckedChangeListener: only the members the library-residue files call. */
package q3;

public interface f_2 {
}
