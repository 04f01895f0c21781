package app.crosshair.ui;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final ImageOptionAdapter adapter;
    public final int position;
    public final String value;

    public OptionClickListener(ImageOptionAdapter adapter, int position, String value) {
        this.adapter = adapter;
        this.position = position;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageOptionAdapter adapter = this.adapter;
        int previous = adapter.selected;
        // The selection is updated before notifyItemChanged runs for the old and new rows; then the
        // option's value goes to the listener.
        adapter.selected = this.position;
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(adapter.selected);
        adapter.listener.invoke(this.value);
    }
}
