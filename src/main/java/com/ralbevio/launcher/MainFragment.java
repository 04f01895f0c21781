/*
 * Page 0 of MainActivity: the detected games list (DetectedGameAdapter rows with their Tune button). The
 * list follows MainActivity's games flow; pull-to-refresh loads the games again.
 */
package com.ralbevio.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevio.launcher.service.GameMonitorService;

import app.launcher.coroutines.ActivityInitCoroutineKt;
import app.launcher.coroutines.AutoGameTurboSync;
import app.launcher.coroutines.CheckChangeListener;
import app.launcher.coroutines.MainFragmentClickListener;
import app.launcher.coroutines.SettingsClickListener;
import app.launcher.coroutines.SystemStatsUpdater;
import app.launcher.coroutines.TutorialStarter;
import app.overlay2.TutorialHelper;
import app.launcher.coroutines.FragmentReplayCoroutineKt;
import app.launcher.coroutines.MainFragmentCompletionListener;
import app.launcher.coroutines.DetectedGameAdapter;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The views and state live in public fields, and the listeners and coroutines built below are
 * handed this fragment itself rather than single views.
 */
public final class MainFragment extends androidx.fragment.app.Fragment {
    public DetectedGameAdapter gameAdapter;
    public RecyclerView recyclerView;
    public TextView progressText;
    public View progressCircle;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SwitchCompat autoGameTurboOverlaySwitch;
    /** Set once the upgrade dialog was offered for the switch; cleared when that dialog is gone. */
    public boolean premiumDialogShown;
    public long statsRefreshInterval = 2000L;
    public TutorialHelper tutorialManager;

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
        // Both lambdas passed to the adapter ignore their input and only return Unit, so no row
        // event is handled in this fragment.
        this.gameAdapter = new DetectedGameAdapter(app -> Unit.INSTANCE, () -> Unit.INSTANCE, requireContext());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.recyclerView.setAdapter(this.gameAdapter);
        this.swipeRefreshLayout.setOnRefreshListener(new MainFragmentCompletionListener(this));
        // This runs in the view lifecycle's scope, so it is cancelled when the view is destroyed
        // and started again with the next view. That keeps a list tied to a destroyed view from
        // being updated.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> FragmentReplayCoroutineKt.fragmentReplayCoroutine(this, continuation));
        // This has to come after recyclerView is assigned, because the layout listener registered
        // inside reads that field.
        bindMainScreen(view);
    }

    /** The gauges, the Auto Game Turbo switch (synced with premium state), the main buttons and the tutorial helper. */
    private void bindMainScreen(View view) {
        this.tutorialManager = new TutorialHelper(requireContext());
        // The first-run tutorial starts once the games list has laid out its first rows.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A child count of 0 means no row is laid out yet. The listener keeps waiting, and
                // with an empty games list it never starts the tutorial.
                if (recyclerView.getChildCount() > 0) {
                    // Global layout fires on every layout pass. Removing the listener first means
                    // this registration starts the tutorial once.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    new TutorialStarter(MainFragment.this, 1).run();
                }
            }
        });
        this.autoGameTurboOverlaySwitch = view.findViewById(R.id.autoGameTurboOverlaySwitch);
        this.autoGameTurboOverlaySwitch.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        view.findViewById(R.id.allAppsButton).setOnClickListener(new MainFragmentClickListener(this, 0));
        view.findViewById(R.id.statsButton).setOnClickListener(new MainFragmentClickListener(this, 1));
        view.findViewById(R.id.gfxToolButton).setOnClickListener(new MainFragmentClickListener(this, 2));
        view.findViewById(R.id.premiumButton).setOnClickListener(new MainFragmentClickListener(this, 3));
        Button crosshairButton = view.findViewById(R.id.crosshairButton);
        crosshairButton.setOnClickListener(new SettingsClickListener(this, 1, crosshairButton));
        // This also uses the view lifecycle's scope, so the stats updates stop with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new SystemStatsUpdater(this).run(scope, continuation));
        h4.b_2 builder = new h4.b_2(requireContext());
        builder.b();
        builder.c = new D3.J_2(6);
        q1.b_2 client = builder.a();
        // The premium answer comes back through this callback. The sync is launched on the main
        // dispatcher, so it runs on the main thread whichever thread delivers the answer.
        client.g(new l1.k(client, premium -> {
            // The fragment's own lifecycle scope is used here, not the view's. The sync therefore
            // outlives a destroyed view until the fragment itself is destroyed.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AutoGameTurboSync(this, (Boolean) premium,
                    requireContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE), null));
            return Unit.INSTANCE;
        }));
    }

    /** Auto Game Turbo on: the choice is saved and game detection starts. */
    public static void enableAutoGameTurbo(MainFragment fragment) {
        // requireContext needs the fragment to be attached, so callers must invoke this only while
        // it is.
        Context context = fragment.requireContext();
        // This is the same key MainActivity.onResume reads to choose between the permission
        // warning banner and game monitoring. apply writes it to disk in the background, but the
        // in-memory preferences already hold the new value.
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putBoolean("auto_game_turbo_enabled", true).apply();
        context.startService(new Intent(context, GameMonitorService.class));
    }

    /** Loads the installed games again; the activity's flow brings them to the list. */
    public final void reloadGames() {
        // The cast requires the fragment to be hosted by MainActivity, which MainPagesAdapter
        // ensures for page 0.
        MainActivity activity = (MainActivity) requireActivity();
        // This is launched in the activity's scope rather than the fragment's, so a reload keeps
        // going if this fragment's view goes away. The games flow replays its last list to the
        // next collector.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ActivityInitCoroutineKt.activityInitCoroutine(activity, continuation));
    }
}
