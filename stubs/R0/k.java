/* Mapping: R0.k is SwipeRefreshLayout.OnRefreshListener; a = onRefresh. */
package R0;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface k extends SwipeRefreshLayout.OnRefreshListener {
    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
