/* Mapping: recycler.ViewHolder is RecyclerView.ViewHolder; a_3 = itemView. */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolder extends RecyclerView.ViewHolder {
    public final View a_3;

    public ViewHolder(View itemView) {
        super(itemView);
        this.a_3 = itemView;
    }
}
