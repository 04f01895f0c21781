/* Stand-in for Material MaterialCheckable: only the members the library-residue files call. */
package widget;

public interface CheckableView {
    int getId();

    boolean isChecked();

    void setChecked(boolean checked);
}
