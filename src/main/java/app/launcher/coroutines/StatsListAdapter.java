/*
 * Array adapter that keeps its own reference to the list it shows, so the filter it hands out can
 * return that same list untouched.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;
import com.ralbevio.launcher.R;

public final class StatsListAdapter extends ArrayAdapter {
    public final List items;

    public StatsListAdapter(Context context, List list) {
        super(context, R.layout.item_dropdown_option, list);
        this.items = list;
    }

    @Override
    public final Filter getFilter() {
        return new ItemListFilter(this);
    }
}
