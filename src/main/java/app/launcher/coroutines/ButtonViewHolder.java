/*
 * Holds the icon, title and action button of one list row, each looked up once when the holder is
 * built so binding code reads the fields directly. enableButton switches the action button on and
 * labels it with the tune string resource.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbevio.launcher.R;

public final class ButtonViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final Button actionButton;

    public ButtonViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.item_icon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.item_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.action_button);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.actionButton = (Button) findViewById3;
    }

    /**
     * The Context is needed only to resolve the label string; this method only ever enables the
     * button, never disables it.
     */
    public final void enableButton(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Button button = this.actionButton;
        button.setEnabled(true);
        button.setText(context.getString(R.string.tune));
    }
}
