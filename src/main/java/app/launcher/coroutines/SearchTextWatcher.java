/*
 * Text watcher shared by two kinds of target, chosen by mode, and each branch casts target to the
 * type its mode expects. In mode 0 the target is a GameListFragment, and each finished edit
 * launches an AppSearchTask with the current text on the main dispatcher in the fragment's scope.
 * In any other mode the target is a SearchView, whose state is refreshed on every change. The j0
 * listener of that SearchView hears the new text only when it differs from the text last stored in
 * v0. All other callback and mode combinations do nothing.
 */
package app.launcher.coroutines;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import hidden.appcompat.SearchView;

import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public SearchTextWatcher(final Object target, final int mode){
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void afterTextChanged(Editable editable){
        switch(mode){
            case 0 -> {
                Editable s = editable;
                // A null Editable becomes an empty query, so the search task always gets a
                // non-null string.
                String query = s != null ? s.toString() : null, newQuery = "";
                if (query != null) {
                    newQuery = query;
                }
                String searchQuery = newQuery;
                kotlinx.coroutines.BuildersKt.launch(
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(((GameListFragment)target)),
                        Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, completion) -> AppSearchTaskKt.appSearchTask(searchQuery, ((GameListFragment)target), (Continuation) completion));
            }
            default -> {
            }
        }


    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch(mode){
            case 0 ->{
            }
            default -> {
            }
        }

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch(mode){
            case 0 ->{
            }
            default -> {
                SearchView searchView = (SearchView)target;
                // The current text of L is stored into w0, and whether it is empty decides the
                // flag passed to x.
                boolean hasText = !TextUtils.isEmpty(
                        searchView.w0 = searchView.L.getText()
                );
                searchView.x(hasText);
                int visibility = View.GONE;
                // Only when u0 is set, n0 is clear and the text is empty is Q hidden and S shown;
                // in every other case S is hidden and Q is left as it is.
                if (searchView.u0 && !searchView.n0 && !hasText) {
                    searchView.Q.setVisibility(View.GONE);
                    visibility = View.VISIBLE;
                }

                searchView.S.setVisibility(visibility);
                searchView.t();
                searchView.w();
                // Comparing against v0 skips the j0 call when the text has not changed, for
                // example an event where "abc" stays "abc".
                if (searchView.j0 != null && !TextUtils.equals(text, searchView.v0)) {
                    searchView.j0.h(text.toString());
                }

                // v0 is updated after the callback, so during each comparison it holds the text
                // from the previous event.
                searchView.v0 = text.toString();
            }
        }

    }
}
