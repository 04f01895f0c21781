/*
 * Fragment that shows a searchable list of games. onViewCreated sets everything up in a fixed
 * order. It looks up the list, search field and loading views, then builds a DetectedGameAdapter with an
 * item-click callback and a refresh callback and attaches it to the list. Next it hooks up a
 * SearchTextWatcher in mode 0, puts the screen into its loading state and finally launches
 * LoadGameListTask in the fragment's scope. The view fields are shared with the coroutine blocks
 * in this package, which later hide the loading views and reveal the list. Those fields stay null
 * until onViewCreated runs, and those blocks throw if they run earlier.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import app.base.BaseFragment;
import app.storage.ItemClickCallback;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.ralbevio.launcher.R;

public final class GameListFragment extends BaseFragment {
    /**
     * Starts as kotlin.collections.CollectionsKt.emptyList() rather than null, before any load assigns it.
     */
    public List<ApplicationInfo> games = kotlin.collections.CollectionsKt.emptyList();
    /**
     * This field and the view fields below are assigned only in onViewCreated, and the coroutine
     * blocks that switch the loading state read them.
     */
    public RecyclerView recyclerView;
    public DetectedGameAdapter adapter;
    public TextInputEditText searchEditText;
    public ProgressBar loadingIndicator;
    public TextView loadingText;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // framework adds the returned view itself.
        return inflater.inflate(R.layout.fragment_game_list, container, false);
    }

    @Override
    public final void onViewCreated(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.game_list_recycler_view);
        this.searchEditText = (TextInputEditText) view.findViewById(R.id.game_search_edit_text);
        this.loadingIndicator = (ProgressBar) view.findViewById(R.id.game_list_loading_indicator);
        this.loadingText = (TextView) view.findViewById(R.id.game_list_loading_text);
        ItemClickCallback onItemClick = new ItemClickCallback(this,1);
        AdReadyCallback onRecordingsRefreshed = new AdReadyCallback(this,0);
        Context context = this.requireContext();
        this.adapter = new DetectedGameAdapter(onItemClick, onRecordingsRefreshed, context);
        RecyclerView list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        } else {
            RecyclerView recyclerView = list;
            recyclerView.setLayoutManager((new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false)));
            // Tells RecyclerView that adapter changes do not change its own size, so it can skip
            // resizing itself when items change.
            recyclerView.setHasFixedSize(true);
            DetectedGameAdapter listAdapter = this.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                recyclerView.setAdapter(listAdapter);
                TextInputEditText searchField = this.searchEditText;
                if (searchField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                    throw null;
                } else {
                    // Mode 0 makes the watcher launch a search task on each edit.
                    searchField.addTextChangedListener(new SearchTextWatcher(this, 0));
                    View indicator = this.loadingIndicator;
                    if (indicator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingIndicator");
                        throw null;
                    } else {
                        // The loading views are shown and the list hidden first, so the list stays
                        // hidden until a block such as ShowGameListCoroutine reveals it.
                        indicator.setVisibility(View.VISIBLE);
                        View label = this.loadingText;
                        if (label == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingText");
                            throw null;
                        } else {
                            label.setVisibility(View.VISIBLE);
                            View listView = this.recyclerView;
                            if (listView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            } else {
                                listView.setVisibility(View.GONE);
                                // Launched last, once every view field and the adapter are
                                // assigned.
                                kotlinx.coroutines.BuildersKt.launch(
                                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                        (scope, completion) -> new LoadGameListTask(this).invoke((Continuation) completion));
                            }
                        }
                    }
                }
            }
        }
    }

}
