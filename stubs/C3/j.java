/* Mapping: C3.j is Material's TabLayout.Tab; a = setIcon(int). */
package C3;

import com.google.android.material.tabs.TabLayout;

public final class j {
    public final TabLayout.Tab tab;

    public j(TabLayout.Tab tab) {
        this.tab = tab;
    }

    public j a(int iconResId) {
        tab.setIcon(iconResId);
        return this;
    }
}
