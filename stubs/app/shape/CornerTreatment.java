/* Mapping: app.shape.CornerTreatment is Material's RoundedCornerTreatment. */
package app.shape;

public class CornerTreatment extends com.google.android.material.shape.RoundedCornerTreatment {
}
