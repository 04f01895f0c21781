// I0.J_2: androidx.recyclerview.widget.ListAdapter; g = onBindViewHolder, h = onCreateViewHolder,
// o = onCurrentListChanged, n = getItem, e = notifyItemChanged, a = getItemCount,
// b = getItemId, i = onDetachedFromRecyclerView, l = onViewRecycled, m = setHasStableIds(true).
package I0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class J_2 extends ListAdapter<Object, RecyclerView.ViewHolder> {
    protected J_2(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract void g(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder h(ViewGroup parent, int viewType);

    public void o(List previousList, List currentList) {
    }

    /**
     * Final here, unlike ListAdapter, so subclasses bind through g rather than overriding
     * onBindViewHolder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }

    @Override
    public final void onCurrentListChanged(List<Object> previousList, List<Object> currentList) {
        o(previousList, currentList);
    }

    public final Object n(int position) {
        return getItem(position);
    }

    public final void e(int position) {
        notifyItemChanged(position);
    }

    public final int a() {
        return getItemCount();
    }

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    public void i(RecyclerView recyclerView) {
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        i(recyclerView);
    }

    public void l(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        l(holder);
    }

    public final void m() {
        setHasStableIds(true);
    }
}
