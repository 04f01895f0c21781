/*
 * Handles clicks on one app-list row; kind 0 is the whole row and any other kind is the row's
 * check mark, as AppListViewHolder wires them. A row click takes the ApplicationInfo at the
 * holder's position and passes it to the adapter's differ callback. A check-mark click swaps the
 * adapter's selectedPackages for a new LinkedHashSet that adds or drops the row's package, changes
 * the check icon at once, and reports the app and its new state to toggleListener. Both paths do
 * nothing when the holder's getBindingAdapterPosition() gives -1.
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.launcher.R;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AppItemClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 for a row click, any other value for a check-mark click.
     */
    public final int kind;
    public final AppListViewHolder holder;
    public final AppListAdapter adapter;

    public AppItemClickListener(AppListViewHolder holder, AppListAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppListViewHolder holder = this.holder;
                int position = holder.getBindingAdapterPosition();
                // A click that lands while the row has no position is ignored, so n() is never
                // called with NO_POSITION.
                if (position != RecyclerView.NO_POSITION) {
                    AppListAdapter adapter = this.adapter;
                    String appName = ((ApplicationInfo) adapter.n(position)).packageName;
                    ApplicationInfo appInfo = (ApplicationInfo) adapter.n(position);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appInfo, "access$getItem(...)");
                    adapter.differ.invoke(appInfo);
                }
                return;
            default:
                AppListViewHolder holder2 = this.holder;
                int position2 = holder2.getBindingAdapterPosition();
                if (position2 != RecyclerView.NO_POSITION) {
                    AppListAdapter adapter2 = this.adapter;
                    ApplicationInfo info = (ApplicationInfo) adapter2.n(position2);
                    // The new state is the opposite of current membership: a package already in
                    // the set is removed, any other is added.
                    boolean isCurrentlySelected = adapter2.selectedPackages.contains(info.packageName);
                    boolean newSelectState = !isCurrentlySelected;
                    LinkedHashSet updated;
                    if (!isCurrentlySelected) {
                        Set current = adapter2.selectedPackages;
                        String packageName = info.packageName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(current, "<this>");
                        // A fresh set is built, so the old Set object is never changed;
                        // LinkedHashSet keeps insertion order, so adding c to {a, b} gives {a, b,
                        // c}.
                        updated = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(current.size() + 1));
                        updated.addAll(current);
                        updated.add(packageName);
                    } else {
                        Set current = adapter2.selectedPackages;
                        String packageName = info.packageName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(current, "<this>");
                        updated = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(current.size()));
                        // Copy the set, leaving out the first element equal to the package name
                        Iterator iterator = current.iterator();
                        // A Set holds each package at most once, so only one element can match;
                        // the flag just stops comparing after it, e.g. removing b from {a, b, c}
                        // gives {a, c} in the same order.
                        boolean removed = false;
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            boolean keep;
                            if (!removed && kotlin.jvm.internal.Intrinsics.areEqual(element, packageName)) {
                                removed = true;
                                keep = false;
                            } else {
                                keep = true;
                            }
                            if (keep) {
                                updated.add(element);
                            }
                        }
                    }
                    // The set is replaced before the icon changes and the listener runs, so a
                    // listener reading selectedPackages already sees the new selection.
                    adapter2.selectedPackages = updated;
                    // The icon shows the new state: a package that was checked gets the empty
                    // mark, one that was not gets the filled mark, the same choice
                    // AppListAdapter.g makes when binding.
                    int iconRes = isCurrentlySelected ? R.drawable.ic_check_empty : R.drawable.ic_check_filled;
                    holder2.checkView.setImageResource(iconRes);
                    Boolean selected = newSelectState;
                    adapter2.toggleListener.h(info, selected);
                }
                return;
        }
    }
}
