/*
 * Mapping: I0.J_2 is RecyclerView's ListAdapter; g = onBindViewHolder, h = onCreateViewHolder,
 * o = onCurrentListChanged, n = getItem, e = notifyItemChanged, a = getItemCount, z.f = the
 * current list.
 */
package I0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.Collections;
import java.util.List;

public abstract class J_2 extends ListAdapter<Object, r0_2> {
    public final Differ z = new Differ();

    public J_2(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract void g(r0_2 holder, int position);

    public abstract r0_2 h(ViewGroup parent, int viewType);

    public void o(List previousList, List currentList) {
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

    @Override
    public final void onBindViewHolder(r0_2 holder, int position) {
        g(holder, position);
    }

    @Override
    public final r0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }

    @Override
    public final void onCurrentListChanged(List<Object> previousList, List<Object> currentList) {
        z.f = currentList;
        o(previousList, currentList);
    }

    /** The list differ's view: f = the current list. */
    public static final class Differ {
        public List f = Collections.emptyList();
    }
}
