/* Stand-in for Material TextInputLayout (its editText field is not public): only the members the library-residue files call. */
package hidden.material;

public class TextInputLayout {
    public android.widget.EditText A;
}
