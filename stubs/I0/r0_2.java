// I0.r0_2: androidx.recyclerview.widget.RecyclerView.ViewHolder; a_3 = itemView, d = getBindingAdapterPosition.
package I0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r0_2 extends RecyclerView.ViewHolder {
    public final View a_3;

    protected r0_2(View itemView) {
        super(itemView);
        this.a_3 = itemView;
    }

    public final int d() {
        return getBindingAdapterPosition();
    }
}
