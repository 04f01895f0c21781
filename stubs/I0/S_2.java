/*
 * Mapping: I0.S_2 is RecyclerView.Adapter; a = getItemCount, g = onBindViewHolder,
 * h = onCreateViewHolder, e = notifyItemChanged.
 */
package I0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class S_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract int a();

    public abstract void g(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder h(ViewGroup parent, int viewType);

    public final void e(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }
}
