/*
 * A tap on a language row: that row becomes the selected one, the old and new rows are redrawn,
 * and the adapter's listener gets the language code.
 */
package app.overlay2;

import android.view.View;

import app.launcher.coroutines.Language;
import app.crosshair.ui.SettingsAdapter;

public final class LanguageClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final LanguageViewHolder holder;
    public final Language language;

    public LanguageClickListener(SettingsAdapter adapter, LanguageViewHolder holder, Language language) {
        this.adapter = adapter;
        this.holder = holder;
        this.language = language;
    }

    @Override
    public final void onClick(View view) {
        SettingsAdapter adapter = this.adapter;
        int old = adapter.selectedIndex;
        adapter.selectedIndex = this.holder.getBindingAdapterPosition();
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(adapter.selectedIndex);
        adapter.listener.invoke(this.language.code);
    }
}
