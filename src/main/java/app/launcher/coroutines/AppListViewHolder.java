/*
 * Holds the views of one app row and wires its listeners when it is built. The constructor finds
 * the icon, label and check views, attaches a FocusHighlightListener for focus changes, and
 * attaches two AppItemClickListener instances, kind 0 on the whole row and kind 1 on the check
 * view. The two scales and the duration are fixed values set here.
 */
package app.launcher.coroutines;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbevio.launcher.R;

public final class AppListViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final AppListAdapter adapter; // The adapter that created this holder

    public final ImageView iconView;
    public final TextView labelView;
    public final ImageView checkView;
    public final float focusScale;
    public final float normalScale;
    public final long animationDuration;

    public AppListViewHolder(AppListAdapter adapter, View view) {
        super(view);

        // Add essential adapter param to class
        this.adapter = adapter;

        View findViewById = view.findViewById(R.id.item_app_icon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.iconView = (ImageView) findViewById;

        View findViewById2 = view.findViewById(R.id.item_label);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.labelView = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.item_check);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.checkView = (ImageView) findViewById3;

        this.focusScale = 1.1f;
        this.normalScale = 1.0f;
        this.animationDuration = 150L;

        // Focus handling for the row
        view.setOnFocusChangeListener(new FocusHighlightListener(this, adapter, view));

        // Row clicks (kind 0) and check mark clicks (kind 1)
        view.setOnClickListener(new AppItemClickListener(this, adapter, 0));
        // Because the check view has its own click listener, a tap on it is handled there and does
        // not also fire the row's click.
        this.checkView.setOnClickListener(new AppItemClickListener(this, adapter, 1));
    }
}
