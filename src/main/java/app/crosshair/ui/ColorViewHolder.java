/*
 * Holds the two views of one color-swatch row, found once when the row is created so later binds
 * need no lookup. SettingsAdapter's color branch then gives colorView an oval fill, an alpha and a
 * ColorClickListener, and gives selectionFrame the selection background.
 */
package app.crosshair.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.ralbevio.launcher.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout selectionFrame;
    public final View colorView;

    public ColorViewHolder(View view) {
        super(view);
        // Both ids must exist in the inflated layout; otherwise checkNotNullExpressionValue throws
        // here.
        View viewFindViewById = view.findViewById(R.id.color_option_view);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.colorView = viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.color_option_frame);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.selectionFrame = (FrameLayout) viewFindViewById2;
    }
}
