/*
 * Holds the views of a section row: icon, title, subtitle, action button and a nested RecyclerView
 * of apps, each found once in the constructor. The nested list is tuned for a row of steady size:
 * it caches up to ten off-screen item views, drops item animations, and is told its size does not
 * follow its content.
 */
package app.launcher.coroutines;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ralbevio.launcher.R;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final MaterialButton actionButton;
    public final RecyclerView appList;

    public SectionViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.section_icon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.section_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.section_subtitle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.subtitleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.section_action_button);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.actionButton = (MaterialButton) findViewById4;
        View findViewById5 = view.findViewById(R.id.app_highlight_list);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById5;
        this.appList = recyclerView;
        // Up to ten item views scrolled out of sight are kept, so scrolling them back in can reuse
        // them without binding again.
        recyclerView.setItemViewCacheSize(10);
        // With a null animator, item inserts, removals and changes show at once instead of
        // animating.
        recyclerView.setItemAnimator(null);
        // setHasFixedSize(true) lets content changes skip a full relayout of the list; it holds
        // only while the list's size does not depend on its items.
        recyclerView.setHasFixedSize(true);
    }
}
