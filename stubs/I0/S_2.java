/*
 * Mapping: I0.S_2 is RecyclerView.Adapter; a = getItemCount, g = onBindViewHolder,
 * h = onCreateViewHolder, e = notifyItemChanged.
 */
package I0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class S_2 extends RecyclerView.Adapter<r0_2> {
    public abstract int a();

    public abstract void g(r0_2 holder, int position);

    public abstract r0_2 h(ViewGroup parent, int viewType);

    public final void e(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(r0_2 holder, int position) {
        g(holder, position);
    }

    @Override
    public final r0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }
}
