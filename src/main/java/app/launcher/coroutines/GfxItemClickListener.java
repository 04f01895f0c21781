/*
 * Forwards a click on the GFX option list to GfxToolFragment.onOptionSelected unless the fragment
 * currently has selection locked.
 */
package app.launcher.coroutines;

import android.view.View;
import android.widget.AdapterView;

import app.overlay2.GfxOption;
import com.ralbevio.launcher.GfxToolFragment;

import java.util.ArrayList;

public final class GfxItemClickListener implements AdapterView.OnItemClickListener {
    public final GfxToolFragment fragment;
    public final ArrayList items;

    public GfxItemClickListener(ArrayList items, GfxToolFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        GfxToolFragment gfxToolFragment = this.fragment;
        // The option is fetched by position before the lock check, so a position outside items
        // throws IndexOutOfBoundsException even while selection is locked.
        GfxOption selectedItem = (GfxOption) this.items.get(position);
        if (gfxToolFragment.selectionLocked) {
            return;
        }
        gfxToolFragment.onOptionSelected();
    }
}
