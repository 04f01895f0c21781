/* Mapping: app.shape.EdgeTreatment is Material's plain EdgeTreatment (the int is an R8 merge kind). */
package app.shape;

public class EdgeTreatment extends com.google.android.material.shape.EdgeTreatment {
    public EdgeTreatment(int kind) {
    }
}
