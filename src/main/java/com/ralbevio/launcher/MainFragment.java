/*
 * Page 0 of MainActivity: the detected games list (ReplayAdapter rows with their Tune button). The
 * list follows MainActivity's games flow; pull-to-refresh loads the games again.
 */
package com.ralbevio.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevio.launcher.service.GameMonitorService;

import app.launcher.coroutines.ActivityInitCoroutineKt;
import app.launcher.coroutines.FragmentReplayCoroutineKt;
import app.launcher.coroutines.MainFragmentCompletionListener;
import app.launcher.coroutines.ReplayAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainFragment extends Fragment {
    public ReplayAdapter gameAdapter;
    public RecyclerView recyclerView;
    public TextView progressText;
    public View progressCircle;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.progressText = view.findViewById(R.id.progressText);
        this.progressCircle = view.findViewById(R.id.progressCircle);
        this.swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        this.gameAdapter = new ReplayAdapter(app -> Unit.INSTANCE, () -> Unit.INSTANCE, requireContext());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.recyclerView.setAdapter(this.gameAdapter);
        this.swipeRefreshLayout.setOnRefreshListener(new MainFragmentCompletionListener(this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> FragmentReplayCoroutineKt.fragmentReplayCoroutine(this, (Continuation) continuation));
    }

    /** Auto Game Turbo on: the choice is saved and game detection starts. */
    public static void enableAutoGameTurbo(MainFragment fragment) {
        Context context = fragment.requireContext();
        context.getSharedPreferences("app_settings", 0).edit().putBoolean("auto_game_turbo_enabled", true).apply();
        context.startService(new Intent(context, GameMonitorService.class));
    }

    /** Loads the installed games again; the activity's flow brings them to the list. */
    public final void X() {
        MainActivity activity = (MainActivity) requireActivity();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ActivityInitCoroutineKt.activityInitCoroutine(activity, (Continuation) continuation));
    }
}
