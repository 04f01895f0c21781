/*
 * Array adapter that keeps its own reference to the list it shows, so the filter it hands out can
 * return that same list untouched.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

public final class StatsListAdapter extends ArrayAdapter {
    public final List items;

    public StatsListAdapter(Context context, List list) {
        super(context, 2131558469, list);
        this.items = list;
    }

    @Override
    public final Filter getFilter() {
        return new ItemListFilter(this);
    }
}
