/*
 * The saved clips of one game, in its section's horizontal list (GameReplayAdapter): one
 * item_replay_clip row per MP4 file with the file's name. The listener is GameReplayAdapter's;
 * no clip action uses it.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbevio.launcher.R;

import java.io.File;

public final class InstantReplayAdapter extends I0.J_2 {
    public final Context context;
    public final InstantReplayPermissionCallback listener;

    public InstantReplayAdapter(Context context, InstantReplayPermissionCallback listener) {
        super(new ItemCallback(1));
        this.context = context;
        this.listener = listener;
    }

    @Override // I0.J_2
    public final void g(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        File file = (File) this.n(position);
        ((TextView) holder.itemView.findViewById(R.id.clip_title)).setText(file.getName());
    }

    @Override // I0.J_2
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder h(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_replay_clip, viewGroup, false);
        return new androidx.recyclerview.widget.RecyclerView.ViewHolder(inflate) {
        };
    }
}
