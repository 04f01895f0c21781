/*
 * Gives StatsListAdapter a Filter that never narrows anything: filtering hands back the adapter's
 * own items list with its size, and publishing just tells the adapter to redraw.
 */
package app.launcher.coroutines;

import android.widget.Filter;

import java.util.List;

public final class ItemListFilter extends Filter {
    public final StatsListAdapter adapter;

    public ItemListFilter(StatsListAdapter adapter) {
        this.adapter = adapter;
    }

    // No filtering is applied: the adapter's whole list is always returned.
    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        List itemList = this.adapter.items;
        filterResults.values = itemList;
        filterResults.count = itemList.size();
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // The results argument is not read; the adapter keeps showing the list it already holds.
        this.adapter.notifyDataSetChanged();
    }
}
