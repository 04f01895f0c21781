/* Stand-in for Material Slider (setActiveThumbIndex and updateLabels are not public): only the members the library-residue files call. */
package hidden.material;

public abstract class Slider {
    public abstract void setActiveThumbIndex(int index);

    public abstract void invalidate();

    public abstract void A();
}
