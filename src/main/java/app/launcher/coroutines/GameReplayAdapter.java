/*
 * Shows one section per game, with its icon, its label, a last-saved line and, when the game has
 * recordings, a horizontal nested list fed by a per-package InstantReplayAdapter. h inflates a
 * section and attaches its nested list to one shared view pool. g fills a section from the
 * GameReplayItem at a position. l releases the icon load and detaches the nested adapter. Nested
 * adapters are kept in adapterCache, keyed by package name, and reused on later binds, while i
 * cancels the job it finds in scope, if there is one.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class GameReplayAdapter extends I0.J_2 {

    public final Context context;
    public final InstantReplayPermissionCallback listener;
    public final com.bumptech.glide.RequestManager requestManager;
    /**
     * Shared by the nested list of every section (see h), so item views can move between sections;
     * its size is capped in the constructor.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Maps a package name to the InstantReplayAdapter built for it; g fills it lazily, one adapter
     * per package, and reuses that entry on every later bind of the same package.
     */
    public final LinkedHashMap adapterCache;
    /**
     * Built once in the constructor from a new SupervisorJob and kotlinx.coroutines.Dispatchers.getMain(); i looks up Job.Key in it.
     */
    public final kotlinx.coroutines.CoroutineScope scope;

    public GameReplayAdapter(Context context, InstantReplayPermissionCallback listener) {
        super(new DiffCallback(1));
        this.context = context;
        this.listener = listener;
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
        this.requestManager = requestManager;
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Caps view type 0 at 20; pooled views past the cap are dropped from the end.
        recycledViewPool.setMaxRecycledViews(0, 20);
        this.recycledViewPool = recycledViewPool;
        this.adapterCache = new LinkedHashMap();
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(job.plus(kotlinx.coroutines.Dispatchers.getMain()));
        this.m();
    }

    /**
     * The value comes only from the hash of the item's package name, widened to long, so it
     * follows the package rather than the position; two items of the same package give the same
     * value.
     */
    @Override // I0.J_2
    public final long b(int position) {
        return ((app.launcher.coroutines.GameReplayItem) this.n(position)).appInfo.packageName.hashCode();
    }

    @Override // I0.J_2
    public final void g(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        Context context = this.context;

        // Every exit, including an exception, passes through the finally block, so the trace
        // section is always closed.
        Trace.beginSection("GameReplayAdapter_BindViewHolder");
        try {
            String formatDateTime;
            app.launcher.coroutines.GameReplayItem gameReplayItem = (app.launcher.coroutines.GameReplayItem) this.n(position);
            com.bumptech.glide.RequestManager requestManager = this.requestManager;
            ApplicationInfo applicationInfo = gameReplayItem.appInfo;

            // The icon is read from PackageManager on each bind and handed to requestManager with
            // animation off, then loaded into iconView.
            com.bumptech.glide.RequestBuilder iconRequest = requestManager.load(applicationInfo.loadIcon(context.getPackageManager()));
            ((com.bumptech.glide.RequestBuilder) iconRequest.dontAnimate()).into(sectionViewHolder.iconView);
            sectionViewHolder.titleView.setText(applicationInfo.loadLabel(context.getPackageManager()));
            TextView textView = sectionViewHolder.subtitleView;
            Long lastModified = gameReplayItem.lastModified;
            // With a time, the subtitle is last_saved filled with a span relative to now, e.g. a
            // value from two hours earlier gives a phrase like "2 hours ago"; a null time falls
            // back to not_played_yet.
            if (lastModified != null) {
                String str = textView.getContext().getString(R.string.last_saved,
                        DateUtils.getRelativeTimeSpanString(lastModified.longValue()));
                if (str == null) {
                    str = textView.getContext().getString(R.string.not_played_yet);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                }
                formatDateTime = str;
            } else {
                formatDateTime = textView.getContext().getString(R.string.not_played_yet);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatDateTime, "getString(...)");
            }
            textView.setText(formatDateTime);
            // The subtitle is always shown.
            textView.setVisibility(View.VISIBLE);
            List list = gameReplayItem.recordings;
            // Empty recordings hide the nested list entirely instead of showing an empty row.
            boolean hasRecordings = !((Collection) list).isEmpty();
            RecyclerView recyclerView = sectionViewHolder.appList;
            if (hasRecordings) {
                LinkedHashMap map = this.adapterCache;
                String packageName = applicationInfo.packageName;
                Object obj = map.get(packageName);
                // The first bind of a package builds its adapter with the nested list's context
                // and the shared listener, and stores it so later binds reuse it.
                if (obj == null) {
                    Context context2 = recyclerView.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    InstantReplayPermissionCallback callback = this.listener;
                    InstantReplayAdapter instantReplayAdapter = new InstantReplayAdapter(context2, callback);
                    map.put(packageName, instantReplayAdapter);
                    obj = instantReplayAdapter;
                }
                I0.J_2 replayAdapter = (InstantReplayAdapter) obj;
                // Only a nested list with no adapter receives one; l sets the adapter back to
                // null, so a holder that has gone through l gets the adapter of the package it is
                // now bound to.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(replayAdapter);
                }
                // The current recordings list is submitted to the cached adapter on every bind,
                // whether or not the adapter was just attached.
                replayAdapter.submitList(list);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // A new listener is made on each bind, so a click carries the item of this bind and
            // not an earlier item the holder showed.
            sectionViewHolder.actionButton.setOnClickListener(new SettingsClickListener(this, 0, gameReplayItem));
        } finally {
            Trace.endSection();
        }
    }

    @Override // I0.J_2
    public final RecyclerView.ViewHolder h(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Trace.beginSection("GameReplayAdapter_CreateViewHolder");
        try {
            // Inflated with attachToRoot false, so the view is returned detached and the parent
            // adds it later.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_replay_section, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNull(inflate);
            SectionViewHolder sectionViewHolder = new SectionViewHolder(inflate);
            RecyclerView recyclerView = sectionViewHolder.appList;
            // Because the pool is shared, the nested lists of different sections reuse each
            // other's item views.
            recyclerView.setRecycledViewPool(this.recycledViewPool);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setInitialPrefetchItemCount(3);
            linearLayoutManager.setItemPrefetchEnabled(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            return sectionViewHolder;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Looks up Job.Key in the scope's context; when nothing is found the method does nothing, otherwise
     * the job is cancelled.
     */
    @Override // I0.J_2
    public final void i(RecyclerView recyclerView) {
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * The pending icon load for iconView is cleared by requestManager, and the nested adapter is
     * detached so that g attaches the right one when the holder is bound again.
     */
    @Override // I0.J_2
    public final void l(RecyclerView.ViewHolder holder) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionViewHolder, "holder");
        com.bumptech.glide.RequestManager requestManager = this.requestManager;
        requestManager.clear(sectionViewHolder.iconView);
        sectionViewHolder.appList.setAdapter(null);
    }
}
