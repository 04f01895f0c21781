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

    public GfxItemClickListener(ArrayList arrayList, GfxToolFragment gfxToolFragment) {
        this.items = arrayList;
        this.fragment = gfxToolFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        GfxToolFragment gfxToolFragment = this.fragment;
        // The option is fetched by position before the lock check, so a position outside items
        // throws IndexOutOfBoundsException even while selection is locked.
        GfxOption selectedItem = (GfxOption) this.items.get(i);
        if (gfxToolFragment.selectionLocked) {
            return;
        }
        gfxToolFragment.onOptionSelected();
    }
}
