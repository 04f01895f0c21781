/* A row of the language picker: the language's name and its radio button. */
package app.overlay2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralbevio.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final RadioButton radioButton;

    public LanguageViewHolder(View view) {
        super(view);
        this.nameText = view.findViewById(R.id.language_name);
        this.radioButton = view.findViewById(R.id.language_radio);
    }
}
