/*
 * Applies the outcome of an icon load to one app row. The shared flag and icon holders are read
 * only when the body runs: a set flag or a null icon puts the default app icon in the view,
 * otherwise Glide loads the fetched Drawable with a spinner placeholder and the default icon as
 * its error image. Afterwards the row is marked activated only if its position at that moment
 * equals the adapter's selectedPosition.
 */
package app.launcher.coroutines;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.launcher.R;

public final class ApplyIconCoroutine extends P6.i_2 implements V6.p_2 {
    public final kotlin.jvm.internal.Ref.BooleanRef failed;          // When set, the default icon is shown
    public final kotlin.jvm.internal.Ref.ObjectRef icon;            // Holds the loaded application icon, or null
    public final AppListViewHolder holder;
    public final AppListAdapter adapter;

    // Constructor takes the flag and icon holders, and the view holder and adapter to update
    public ApplyIconCoroutine(kotlin.jvm.internal.Ref.BooleanRef failed, kotlin.jvm.internal.Ref.ObjectRef icon, AppListViewHolder holder, AppListAdapter adapter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.failed = failed;
        this.icon = icon;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        // Copies keep the same flag and icon holder objects, so every copy sees values written
        // into them.
        return new ApplyIconCoroutine(this.failed, this.icon, this.holder, this.adapter, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Unlike LoadAppIconCoroutine.h, the body's return value is dropped and kotlin.Unit.INSTANCE is
        // returned instead.
        ApplyIconCoroutine applyIconCoroutine = (ApplyIconCoroutine) a((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        applyIconCoroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The flag wins over the icon: even with a loaded Drawable, a set flag gives the default
        // icon.
        final boolean loadFailed = this.failed.element;
        if (loadFailed) {
            this.holder.iconView.setImageResource(R.drawable.ic_default_app_icon);
        } else if (this.icon.element != null) {
            // Load the fetched icon into the holder's icon view, with placeholder and error drawables
            com.bumptech.glide.Glide.with(this.adapter.activity)
                    .load((Drawable) this.icon.element).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.ic_spinner).error(R.drawable.ic_default_app_icon).into(this.holder.iconView);
        } else {
            // Reached when the flag is clear but no icon was stored in the icon holder.
            this.holder.iconView.setImageResource(R.drawable.ic_default_app_icon);
        }

        // When getBindingAdapterPosition() gives NO_POSITION the row's activated state is left as it was.
        int position = this.holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // Mark the row activated when it is the adapter's selected position
            boolean isActivated = position == this.adapter.selectedPosition;
            this.holder.itemView.setActivated(isActivated);
        }

        return kotlin.Unit.INSTANCE;
    }
}
