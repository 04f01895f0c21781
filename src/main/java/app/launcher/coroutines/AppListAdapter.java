/*
 * List adapter for the app rows, holding ApplicationInfo items compared through DIFF_CALLBACK. It
 * keeps two kinds of state: selectedPackages, the checked package names that set each row's check
 * icon, and selectedPosition, the one highlighted row whose icon is also sent to the IconLoader.
 * h() inflates a row and wraps it in an AppListViewHolder; g() binds label, check icon, highlight
 * and an icon load launched in the adapter's own scope; o() posts a SelectFirstRunnable to the
 * main thread when a new list arrives. selectFirst and updateSelection change the two kinds of
 * state and call e() with each affected position.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.launcher.LandscapeLauncherActivity;
import com.ralbevio.launcher.R;

import java.util.List;
import java.util.Set;

public final class AppListAdapter extends I0.J_2 {
    public static final ItemCallback DIFF_CALLBACK = new ItemCallback(0);

    public final LauncherResultCallback differ;       // Notified with the app whose row was clicked
    public final IconLoader iconLoader;             // Receives the icon of the app at the selected position
    public final AppToggleListener toggleListener;  // Notified when an app's check mark is toggled
    /**
     * Replaced as a whole by AppItemClickListener and updateSelection rather than changed in
     * place; g() reads it to pick the check icon.
     */
    public Set selectedPackages;
    public final LandscapeLauncherActivity activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Starts at RecyclerView.NO_POSITION, meaning no highlighted row; selectFirst moves it to 0.
     */
    public int selectedPosition;

    // The second selection callback is accepted but not used
    public AppListAdapter(LauncherResultCallback appSelectionCallback, LauncherResultCallback unusedCallback, IconLoader iconLoader, AppToggleListener appToggleListener, Set packageNames, LandscapeLauncherActivity landscapeLauncherActivity) {
        super(DIFF_CALLBACK);

        this.differ = appSelectionCallback;
        this.iconLoader = iconLoader;
        this.toggleListener = appToggleListener;
        this.selectedPackages = packageNames;
        this.activity = landscapeLauncherActivity;

        // Scope with its own job, used to load row icons
        kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));

        this.selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder, final int position) {
        final AppListViewHolder holder1     = (AppListViewHolder) holder;
        final ApplicationInfo ARG_APP_PARAM = (ApplicationInfo) n(position);

        final IconLoader iconLoader    = this.iconLoader;
        final boolean isAppInSet         = selectedPackages.contains(ARG_APP_PARAM.packageName); // Whether the app's package is checked
        final AppListAdapter boundAdapter = holder1.adapter;
        // The holder's adapter is the one that built it in h(), so its activity, scope and
        // selectedPosition are this adapter's.
        Context context = boundAdapter.activity;

        // Resolve the app's label, falling back to its package name
        String label = ARG_APP_PARAM.packageName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "packageName");

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Any failure in the lookup, such as a package that is no longer installed, leaves the
        // package name as the label.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(label, 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(info, "getApplicationInfo(...)");
            label = packageManager.getApplicationLabel(info).toString();
        } catch (Exception e) {
        }

        holder1.labelView.setText(label);

        // Set the corresponding check icon for holder
        int iconResId = isAppInSet ? R.drawable.ic_check_filled : R.drawable.ic_check_empty;
        holder1.checkView.setImageResource(iconResId);

        // Set currently selected (clicked) view as active
        int pos = holder1.getBindingAdapterPosition();
        // With NO_POSITION this step is skipped and only the position-based highlight below
        // applies.
        if (pos != RecyclerView.NO_POSITION) {
            boolean isPosActive = pos == boundAdapter.selectedPosition;
            holder1.itemView.setActivated(isPosActive);
        }

        // Load the row's icon asynchronously in the adapter's scope
        RowIconLoader loader = new RowIconLoader(ARG_APP_PARAM, boundAdapter, holder1);
        kotlinx.coroutines.BuildersKt.launch(boundAdapter.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> loader.load(completion));

        // The position argument settles the highlight, overriding the holder-based choice above;
        // e.g. with selectedPosition 2, binding position 2 activates the row and sends its icon to
        // iconLoader.
        boolean activated = position == selectedPosition;
        View itemView     = holder1.itemView;
        itemView.setActivated(activated);

        // Hand the selected app's icon to the icon loader
        if (activated) {
            try {
                Drawable appIcon = this.activity.getPackageManager().getApplicationIcon(ARG_APP_PARAM);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appIcon, "getApplicationIcon(...)");
                iconLoader.onIconLoaded(ARG_APP_PARAM, appIcon, position);
            } catch (Exception e) {
                // The loader still hears about the highlighted row when the icon cannot be
                // fetched, with null in place of the Drawable.
                iconLoader.onIconLoaded(ARG_APP_PARAM, null, position);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder h(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());

        // Inflate the app item layout and wrap it in a new holder
        View inflatedLayout = from.inflate(R.layout.item_launcher_app, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(inflatedLayout);

        return new AppListViewHolder(this, inflatedLayout);
    }

    @Override
    public final void o(List previousList, List currentList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previousList, "previousList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentList, "currentList");
        // Nothing is posted when no row is highlighted (NO_POSITION is -1) or the index is past
        // the new list's end; e.g. selectedPosition 3 with a three-item list returns at once.
        if (selectedPosition < 0 || selectedPosition >= currentList.size()) {
            return;
        }
        // Post on the main thread once the new list is in place
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 1, currentList));
    }

    public final void selectFirst() {
        final IconLoader iconLoader = this.iconLoader;
        // An empty adapter keeps its selection untouched, including NO_POSITION.
        if (a() > 0) {
            int i = this.selectedPosition;
            this.selectedPosition = 0;
            // e() gets the previous highlighted position and then 0, or only 0 when nothing was
            // highlighted before; e.g. moving from 4 calls e(4) then e(0).
            if (i != RecyclerView.NO_POSITION) {
                e(i);
            }
            e(0);
            // A second size check on the current list guards the n(0) lookup; row 0's icon goes
            // straight to iconLoader, or null when the package manager throws.
            if (getCurrentList().size() > 0) {
                final ApplicationInfo ARG_APP_PARAM = (ApplicationInfo) n(0);
                try {
                    Drawable appIcon = this.activity.getPackageManager().getApplicationIcon(ARG_APP_PARAM);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appIcon, "getApplicationIcon(...)");
                    iconLoader.onIconLoaded(ARG_APP_PARAM, appIcon, 0);
                } catch (Exception e) {
                    iconLoader.onIconLoaded(ARG_APP_PARAM, null, 0);
                }
            }
        }
    }

    /**
     * Calls e() only at positions whose checked state differs between the old and new sets; e.g.
     * old {a, b} and new {b, c} over rows a, b, c calls e(0) and e(2).
     */
    public final void updateSelection(Set selectedPackages) {
        Set prevSelection = this.selectedPackages;
        this.selectedPackages = selectedPackages;

        final List currentList = getCurrentList();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        int i = 0;
        for (Object obj : currentList) {
            // Advance the position index, failing if it has overflowed
            int next = i + 1;
            // i starts at 0 and rises by one per row, so it can turn negative only after more than
            // Integer.MAX_VALUE rows.
            if (i < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }

            if (prevSelection.contains(((ApplicationInfo) obj).packageName) != selectedPackages.contains(((ApplicationInfo) obj).packageName)) {
                e(i);
            }

            i = next;
        }
    }
}
