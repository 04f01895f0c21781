package app.crosshair.ui;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final int position;
    public final int color;

    public ColorClickListener(SettingsAdapter settingsAdapter, int i2, int i3) {
        this.adapter = settingsAdapter;
        this.position = i2;
        this.color = i3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsAdapter adapter = this.adapter;
        int i2 = adapter.selectedIndex;
        // The new index is stored before e is called with the old and new positions, so both calls
        // see it.
        adapter.selectedIndex = this.position;
        adapter.notifyItemChanged(i2);
        adapter.notifyItemChanged(adapter.selectedIndex);
        ((SettingCallback) adapter.listener).invoke(Integer.valueOf(this.color));
    }
}
