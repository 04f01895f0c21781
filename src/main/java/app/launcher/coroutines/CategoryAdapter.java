/*
 * Backs a list of selectable categories: it shows each CategoryItem's name and marks the row at
 * selectedIndex as selected, with item 0 selected at the start. CategoryViewHolder calls
 * selectCategory on a click or a focus gain. selectCategory rebinds the old and the new row so
 * their selected looks update, then tells the listener.
 */
package app.launcher.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.launcher.R;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public int selectedIndex = 0;
    public int previousIndex = -1;
    public final List categories;
    public final CategorySelectionListener listener;

    public CategoryAdapter(List categories, CategorySelectionListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        CategoryItem category = (CategoryItem) this.categories.get(position);
        
        categoryHolder.titleView.setText(category.name);
        
        // Reads selectedIndex through the holder's adapter reference, which is this adapter
        // because onCreateViewHolder passes it in.
        boolean isSelected = position == categoryHolder.adapter.selectedIndex;
        categoryHolder.itemView.setSelected(isSelected);
        categoryHolder.itemView.setFocusable(true);
        categoryHolder.itemView.setClickable(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(this, view);
    }

    public final void selectCategory(int position) {
        // Out-of-range positions are dropped with no state change and no callback, including -1
        // from an unbound holder.
        if (position < 0 || position >= this.categories.size()) {
            return;
        }

        int oldSelectedIndex = this.selectedIndex;
        this.selectedIndex = position;

        // The old row is rebound so it clears its selected look. Selecting the row that is already
        // selected rebinds it twice and still calls the listener.
        if (oldSelectedIndex != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldSelectedIndex);
        }
        notifyItemChanged(this.selectedIndex);

        this.previousIndex = position;
        this.listener.onCategorySelected(position);
    }
}
