package app.crosshair.ui;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final int position;
    public final int color;

    public ColorClickListener(SettingsAdapter adapter, int position, int color) {
        this.adapter = adapter;
        this.position = position;
        this.color = color;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsAdapter adapter = this.adapter;
        int previousIndex = adapter.selectedIndex;
        // The new index is stored before notifyItemChanged is called with the old and new positions,
        // so both calls see it.
        adapter.selectedIndex = this.position;
        adapter.notifyItemChanged(previousIndex);
        adapter.notifyItemChanged(adapter.selectedIndex);
        ((SettingCallback) adapter.listener).invoke(Integer.valueOf(this.color));
    }
}
