/* Mapping: I0.r0_2 is RecyclerView.ViewHolder. */
package I0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r0_2 extends RecyclerView.ViewHolder {
    public r0_2(View itemView) {
        super(itemView);
    }
}
