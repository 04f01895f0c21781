/*
 * Holds a category row's title view and sends both clicks and focus gains to the owning adapter's
 * selectCategory, so moving focus selects a row just as a click does.
 */
package app.launcher.coroutines;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.launcher.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final CategoryAdapter adapter;

    public CategoryViewHolder(CategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        
        titleView = itemView.findViewById(R.id.categoryTitle);
        
        // The position is read when the event fires, not at bind time, so a recycled row reports
        // where it is now. selectCategory rejects -1.
        itemView.setOnClickListener(v -> adapter.selectCategory(getBindingAdapterPosition()));
        itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                adapter.selectCategory(getBindingAdapterPosition());
            }
        });
    }
}
