/*
 * Item click handler for a GfxToolFragment list. While the fragment's initialized flag is false,
 * picking an item relabels the main button and installs ClickListenerAdapter in mode 1 as its
 * click handler. Once initialized is true, a click does nothing. The binding must exist when the
 * click arrives, or checkNotNull fails.
 */
package app.launcher.coroutines;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.button.MaterialButton;
import com.ralbevio.launcher.GfxToolFragment;
import com.ralbevio.launcher.R;

import app.launcher.binding.GfxToolBinding;
import kotlin.jvm.internal.Intrinsics;
import app.widget.ClickListenerAdapter;

public final class GfxToolItemClickListener implements AdapterView.OnItemClickListener {
    public final GfxToolFragment fragment;

    public GfxToolItemClickListener(GfxToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        if (!this.fragment.initialized) {
            GfxToolBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            String label = this.fragment.getString(R.string.gfx_apply);
            ((MaterialButton) binding.button).setText(label);

            GfxToolBinding current = this.fragment.binding;
            Intrinsics.checkNotNull(current);
            ClickListenerAdapter listener = new ClickListenerAdapter(this.fragment,1);
            ((MaterialButton) current.button).setOnClickListener(listener);
        }
    }
}
