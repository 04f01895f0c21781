/*
 * Lists five crosshair shapes as image buttons in a RecyclerView and tracks which one is chosen.
 * Each item pairs a drawable with a string value. Binding dims unselected buttons to half alpha
 * and puts the selection background only behind the selected one. Clicks go through
 * OptionClickListener, which stores the new position in selected, refreshes the old and new rows
 * and passes the item's string to listener.
 */
package app.crosshair.ui;

import androidx.recyclerview.widget.RecyclerView;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.ralbevio.launcher.R;

public final class ImageOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final SettingCallback listener;
    public final List items;
    /**
     * Index of the highlighted item; it starts at 0, so the first shape shows as selected until a
     * click changes it.
     */
    public int selected;

    public ImageOptionAdapter(Context context, SettingCallback settingCallback) {
        this.context = context;
        this.listener = settingCallback;
        // The string values are not in list order, so the listener receives the item's string,
        // never its position.
        this.items = kotlin.collections.ArraysKt.asList(new kotlin.Pair[]{new kotlin.Pair(Integer.valueOf(R.drawable.ic_crosshair_dot), "1"), new kotlin.Pair(Integer.valueOf(R.drawable.ic_crosshair_ring), "5"), new kotlin.Pair(Integer.valueOf(R.drawable.ic_crosshair_plus), "2"), new kotlin.Pair(Integer.valueOf(R.drawable.ic_crosshair_diamond), "4"), new kotlin.Pair(Integer.valueOf(R.drawable.ic_crosshair_square), "3")});
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageOptionViewHolder imageOptionViewHolder = (ImageOptionViewHolder) viewHolder;
        kotlin.Pair option = (kotlin.Pair) this.items.get(position);
        int iconRes = ((Number) option.getFirst()).intValue();
        String value = (String) option.getSecond();
        ImageButton imageButton = imageOptionViewHolder.optionButton;
        imageButton.setImageResource(iconRes);
        imageButton.setAlpha(position == this.selected ? 1.0f : 0.5f);
        // The background is cleared for other positions so that a recycled view does not keep an
        // old highlight.
        imageOptionViewHolder.selectionFrame.setBackground(position == this.selected ? androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.bg_option_selected) : null);
        imageButton.setOnClickListener(new OptionClickListener(this, position, value));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the view itself; viewType is unused
        // since all items share one layout.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_crosshair_style, viewGroup, false);
        Intrinsics.checkNotNull(viewInflate);
        return new ImageOptionViewHolder(viewInflate);
    }
}
