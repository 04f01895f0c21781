/*
 * Caches the button and frame of one crosshair-style row, found once when ImageOptionAdapter
 * inflates the row. On each bind that adapter sets the button's icon, alpha and
 * OptionClickListener, and gives the frame the selection drawable only on the selected row.
 */
package app.crosshair.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;

import com.ralbevio.launcher.R;

public final class ImageOptionViewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout selectionFrame;
    public final ImageButton optionButton;

    public ImageOptionViewHolder(View view) {
        super(view);
        // Both ids must be present in the inflated layout; otherwise the check throws before any
        // cast.
        View viewFindViewById = view.findViewById(R.id.crosshair_option_button);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        // The cast throws ClassCastException if this id names a view that is not an ImageButton.
        this.optionButton = (ImageButton) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.crosshair_option_frame);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.selectionFrame = (FrameLayout) viewFindViewById2;
    }
}
