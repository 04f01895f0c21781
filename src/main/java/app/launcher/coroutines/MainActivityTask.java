/*
 * Runs one of three actions on MainActivity, chosen by the mode given at construction. Mode 0
 * syncs one toolbar menu item's visibility with the activity's menuItemHidden flag, and mode 1
 * clears exitPending. Any other mode builds and shows an alert dialog with a tinted, rounded
 * background. As a Runnable it works only when the caller runs it, and it reads the activity's
 * fields at that moment rather than at construction.
 */
package app.launcher.coroutines;

import android.graphics.Color;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.shape.CornerSize;
import app.shape.CornerTreatment;
import app.shape.EdgeTreatment;
import app.shape.RoundedShapeDrawable;
import app.shape.ShapeModel;

import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.R;

public final class MainActivityTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                Toolbar toolbar = activity.topAppBar;
                // Mode 0 needs topAppBar to be set already; if it is still null, the property name
                // is reported and the run ends in an exception.
                if (toolbar == null) {
                    Intrinsics.throwUninitializedProperty("topAppBar");
                    throw null;
                }
                // The menu item is shown only while the activity does not hide it.
                MenuItem item = toolbar.getMenu().findItem(2131362745);
                // findItem returns null when the menu has no item with that id, and then the
                // visibility is left as it was.
                if (item != null) {
                    item.setVisible(!activity.premiumHidden);
                }
                return;
            case 1:
                activity.exitPending = false;
                return;
            default:
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_Launcher_RoundedDialog);
                builder.setTitle(activity.getString(R.string.how_it_works_title));
                builder.setMessage(activity.getString(R.string.how_it_works_message));
                // The positive button only dismisses the dialog.
                builder.setPositiveButton(activity.getString(R.string.how_it_works_button), new DismissClickListener());
                CornerTreatment topLeftCorner = new CornerTreatment();
                CornerTreatment topRightCorner = new CornerTreatment();
                CornerTreatment bottomRightCorner = new CornerTreatment();
                CornerTreatment bottomLeftCorner = new CornerTreatment();
                EdgeTreatment topEdge = new EdgeTreatment(0);
                EdgeTreatment rightEdge = new EdgeTreatment(0);
                EdgeTreatment bottomEdge = new EdgeTreatment(0);
                EdgeTreatment leftEdge = new EdgeTreatment(0);
                // One dimension is read once and shared by all four corner sizes, so every corner
                // gets the same radius.
                float radius = activity.getResources().getDimension(R.dimen.dialog_corner_radius);
                CornerSize topLeftSize = new CornerSize(radius);
                CornerSize topRightSize = new CornerSize(radius);
                CornerSize bottomRightSize = new CornerSize(radius);
                CornerSize bottomLeftSize = new CornerSize(radius);
                // Every corner, size and edge is set on the model before the drawable is built
                // from it.
                ShapeModel shapeModel = new ShapeModel(0);
                shapeModel.topLeftCorner = topLeftCorner;
                shapeModel.topRightCorner = topRightCorner;
                shapeModel.bottomRightCorner = bottomRightCorner;
                shapeModel.bottomLeftCorner = bottomLeftCorner;
                shapeModel.topLeftCornerSize = topLeftSize;
                shapeModel.topRightCornerSize = topRightSize;
                shapeModel.bottomRightCornerSize = bottomRightSize;
                shapeModel.bottomLeftCornerSize = bottomLeftSize;
                shapeModel.topEdge = topEdge;
                shapeModel.rightEdge = rightEdge;
                shapeModel.bottomEdge = bottomEdge;
                shapeModel.leftEdge = leftEdge;
                RoundedShapeDrawable materialShapeDrawable = new RoundedShapeDrawable(shapeModel);
                materialShapeDrawable.setTint(com.google.android.material.color.MaterialColors.getColor(activity, R.attr.colorSurface, Color.GRAY));
                // The tinted shape replaces the dialog's background before show is called, so the
                // dialog appears with it.
                builder.setBackground(materialShapeDrawable);
                builder.show();
                return;
        }
    }
}
