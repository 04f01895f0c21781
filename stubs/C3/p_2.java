/* Mapping: C3.p_2 is Material's TabLayoutMediator.TabConfigurationStrategy; c = onConfigureTab, on the C3.j form of the tab. */
package C3;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public interface p_2 extends TabLayoutMediator.TabConfigurationStrategy {
    void c(j tab, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        c(new j(tab), position);
    }
}
