package app.launcher.coroutines;

import android.view.View;
import android.widget.AdapterView;

import app.overlay2.GfxOption;
import com.ralbevio.launcher.GfxToolFragment;

import java.util.ArrayList;

public final class GfxSelectionListener implements AdapterView.OnItemClickListener {
    public final GfxToolFragment fragment;
    public final ArrayList items;

    public GfxSelectionListener(ArrayList items, GfxToolFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        GfxToolFragment gfxToolFragment = this.fragment;
        GfxOption selectedItem = (GfxOption) this.items.get(position);
        if (gfxToolFragment.selectionLocked) {
            return;
        }
        gfxToolFragment.onOptionSelected();
    }
}
