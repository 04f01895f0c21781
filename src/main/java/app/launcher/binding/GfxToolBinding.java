/* View binding of fragment_gfx_tool (GfxToolFragment): the views the GFX tool reads and changes. */
package app.launcher.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralbevio.launcher.R;

public final class GfxToolBinding {
    public final RelativeLayout root;
    public final AutoCompleteTextView gameDropdown;
    public final AutoCompleteTextView fpsDropdown;
    public final AutoCompleteTextView qualityDropdown;
    public final AutoCompleteTextView styleDropdown;
    public final MaterialButtonToggleGroup modeToggleGroup;
    public final MaterialButton button;

    /**
     * Each view is looked up once by id inside the inflated root, and findViewById yields null for
     * an id the layout lacks, so every field reflects fragment_gfx_tool as inflated.
     */
    private GfxToolBinding(RelativeLayout root) {
        this.root = root;
        this.gameDropdown = root.findViewById(R.id.gameDropdown);
        this.fpsDropdown = root.findViewById(R.id.fpsDropdown);
        this.qualityDropdown = root.findViewById(R.id.qualityDropdown);
        this.styleDropdown = root.findViewById(R.id.styleDropdown);
        this.modeToggleGroup = root.findViewById(R.id.modeToggleGroup);
        // The apply button, found by the applyButton id, is exposed under the shorter name button.
        this.button = root.findViewById(R.id.applyButton);
    }

    /**
     * The cast needs the returned view to be a RelativeLayout, and LayoutInflater returns parent
     * rather than the inflated root when attach is true and parent is non-null.
     */
    public static GfxToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new GfxToolBinding((RelativeLayout) inflater.inflate(R.layout.fragment_gfx_tool, parent, attach));
    }
}
