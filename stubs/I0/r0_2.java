/* Mapping: I0.r0_2 is RecyclerView.ViewHolder (through recycler.ViewHolder, its other name); a_3 = itemView, d = getBindingAdapterPosition. */
package I0;

import android.view.View;

public abstract class r0_2 extends recycler.ViewHolder {
    public r0_2(View itemView) {
        super(itemView);
    }

    public final int d() {
        return getBindingAdapterPosition();
    }
}
