package app.crosshair.ui;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final ImageOptionAdapter adapter;
    public final int position;
    public final String value;

    public OptionClickListener(ImageOptionAdapter imageOptionAdapter, int i2, String str) {
        this.adapter = imageOptionAdapter;
        this.position = i2;
        this.value = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageOptionAdapter imageOptionAdapter = this.adapter;
        int i2 = imageOptionAdapter.selected;
        // The selection is updated before e runs for the old and new rows; then the option's value
        // goes to the listener.
        imageOptionAdapter.selected = this.position;
        imageOptionAdapter.notifyItemChanged(i2);
        imageOptionAdapter.notifyItemChanged(imageOptionAdapter.selected);
        imageOptionAdapter.listener.invoke(this.value);
    }
}
