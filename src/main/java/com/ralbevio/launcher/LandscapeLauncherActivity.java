/*
 * The landscape launcher: a D-pad friendly grid of the installed games beside a category column
 * (all, favourites, recents), the focused game's icon as background, favourites toggled with each
 * tile's check mark, recent launches, and mobile-data / Wi-Fi icons. Tasks, callbacks and coroutines
 * reach its state through the public fields.
 */
package com.ralbevio.launcher;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.coroutines.AppListAdapter;
import app.launcher.coroutines.CategoryAdapter;
import app.launcher.coroutines.CategoryItem;
import app.launcher.coroutines.LauncherFocusTask;
import app.launcher.coroutines.LauncherResultCallback;
import app.launcher.coroutines.RecentGamesSaveTaskKt;
import app.launcher.coroutines.RefreshGamesCoroutineKt;
import app.launcher.coroutines.SaveFavoritesCoroutineKt;
import app.launcher.coroutines.ScrollFocusTask;
import app.launcher.coroutines.NetworkStateCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.Dispatchers;

public final class LandscapeLauncherActivity extends AppCompatActivity {
    public static int EXIT_ID;
    /**
     * Columns of the grid; onKeyDown uses it for up and down moves and for the left edge, so with
     * 4 columns tile 5 moves up to 1, down to 9, and tiles 0, 4 and 8 are the left edge.
     */
    public static final int SPAN_COUNT = 4;

    /**
     * Focus and scroll tasks are posted so they run after the current key event; onDestroy drops
     * any still pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RecyclerView gameGridRecyclerView;
    public RecyclerView categoryRecyclerView;
    public ImageView backgroundImage;
    public ImageView primaryStateIcon;
    public ImageView secondaryStateIcon;
    public AppListAdapter appListAdapter;
    public CategoryAdapter categoryAdapter;
    public List<CategoryItem> categories;

    /**
     * Package names in query order without duplicates, since one app can own several launcher
     * activities.
     */
    public final List<String> gamePackages = new ArrayList<>();
    /**
     * showGames picks one of these three lists by filter and hands the adapter a copy.
     */
    public List<ApplicationInfo> games = new ArrayList<>();
    public List<ApplicationInfo> favoriteGames = new ArrayList<>();
    public List<ApplicationInfo> recentGames = new ArrayList<>();
    /**
     * A set keeps each package once; the linked form keeps the order in which they were added.
     */
    public Set<String> favoritePackages = new LinkedHashSet<>();
    public String currentFilter = "all";
    /**
     * Adapter position of the focused tile, set by onGameFocused and used as the origin of each
     * D-pad move.
     */
    public int gameFocusIndex;
    public int selectedCategoryIndex;
    /**
     * Whether the D-pad drives the category column instead of the grid; it is set here when
     * leaving the grid at its left edge.
     */
    public boolean categoryFocused;

    private ConnectivityManager connectivityManager;
    private final List<NetworkStateCallback> networkCallbacks = new ArrayList<>();

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_landscape_launcher);
        this.backgroundImage = findViewById(R.id.backgroundImage);
        this.primaryStateIcon = findViewById(R.id.primaryStateIcon);
        this.secondaryStateIcon = findViewById(R.id.secondaryStateIcon);

        // Games: launcher apps in the game category
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launcherIntent, 0)) {
            ApplicationInfo app = info.activityInfo.applicationInfo;
            // Only apps whose manifest declares the game category are kept.
            if (app.category == ApplicationInfo.CATEGORY_GAME && !this.gamePackages.contains(app.packageName)) {
                this.gamePackages.add(app.packageName);
            }
        }

        // Ids match the filters showGames accepts, and positions 0 to 2 bound the category moves
        // in onKeyDown.
        this.categories = Arrays.asList(new CategoryItem("all", getString(R.string.launcher_category_all)),
                new CategoryItem("favorites", getString(R.string.launcher_category_favorites)),
                new CategoryItem("recents", getString(R.string.launcher_category_recents)));
        this.categoryAdapter = new CategoryAdapter(this.categories, this::onCategorySelected);
        this.categoryRecyclerView = findViewById(R.id.categoryRecyclerView);
        this.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.categoryRecyclerView.setAdapter(this.categoryAdapter);

        // The favourite lambda casts because the adapter passes its values as objects; it returns
        // toggleFavorite's Unit to fit the adapter's function type.
        this.appListAdapter = new AppListAdapter(new LauncherResultCallback(this, 1), new LauncherResultCallback(this, 2),
                this::onGameFocused, (info, selected) -> toggleFavorite((ApplicationInfo) info, (Boolean) selected),
                new LinkedHashSet<>(), this);
        this.gameGridRecyclerView = findViewById(R.id.gameGridRecyclerView);
        this.gameGridRecyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        this.gameGridRecyclerView.setAdapter(this.appListAdapter);

        // Mobile data (primary) and Wi-Fi (secondary) icons follow the network callbacks
        this.connectivityManager = getSystemService(ConnectivityManager.class);
        // Mode 0 drives the mobile-data icon and mode 1 the Wi-Fi icon.
        registerNetworkCallback(NetworkCapabilities.TRANSPORT_CELLULAR, 0);
        registerNetworkCallback(NetworkCapabilities.TRANSPORT_WIFI, 1);
        // Sets both icons once now, before any network callback has fired.
        refreshPrimaryState(computePrimaryState());
        refreshSecondaryState(computeSecondaryState());

        // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, completion) -> RefreshGamesCoroutineKt.refreshGamesCoroutine(this, completion));
    }

    private void registerNetworkCallback(int transport, int mode) {
        NetworkStateCallback callback = new NetworkStateCallback(this, mode);
        this.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addTransportType(transport).build(), callback);
        // Kept so onDestroy can unregister every callback; a registered callback would otherwise
        // keep a reference to this activity.
        this.networkCallbacks.add(callback);
    }

    @Override
    protected final void onDestroy() {
        for (NetworkStateCallback callback : this.networkCallbacks) {
            this.connectivityManager.unregisterNetworkCallback(callback);
        }
        // A null token removes every pending post, so no focus task runs on a destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Shows the games of a category: "all", "favorites" or "recents". */
    public final void showGames(String filter) {
        this.currentFilter = filter;
        // Any filter other than favorites or recents shows all games.
        List<ApplicationInfo> list = "favorites".equals(filter) ? this.favoriteGames
                : "recents".equals(filter) ? this.recentGames : this.games;
        // A copy, so later changes to the source lists do not alter the list the adapter holds.
        this.appListAdapter.submitList(new ArrayList<>(list));
    }

    public final void onCategorySelected(int position) {
        this.selectedCategoryIndex = position;
        // The category's id is used as the filter.
        showGames(this.categories.get(position).id);
    }

    public final void onGameFocused(ApplicationInfo info, Drawable icon, int position) {
        this.gameFocusIndex = position;
        updateBackgroundIcon(icon);
    }

    public final void updateBackgroundIcon(Drawable icon) {
        this.backgroundImage.setImageDrawable(icon);
    }

    /** A tile click: launch the game, then record it first among the recent games. */
    public final void onAppChosen(ApplicationInfo info) {
        // Null when the package has no launch activity, for example after it was uninstalled; then
        // nothing is launched or recorded.
        Intent launch = getPackageManager().getLaunchIntentForPackage(info.packageName);
        if (launch != null) {
            startActivity(launch);
            // The save runs on the IO dispatcher, off the main thread.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, completion) -> RecentGamesSaveTaskKt.recentGamesSaveTask(this, info.packageName, completion));
        }
    }

    public final void onAppOptionChosen(ApplicationInfo info) {
        // Flips the current state: a favourite is removed and any other game is added.
        toggleFavorite(info, !this.favoritePackages.contains(info.packageName));
    }

    /** A check-mark toggle: keep the favourite packages and save them. */
    public final Object toggleFavorite(ApplicationInfo info, boolean favorite) {
        if (favorite) {
            this.favoritePackages.add(info.packageName);
        } else {
            this.favoritePackages.remove(info.packageName);
        }
        // Saves the whole set after each change, on the IO dispatcher.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, completion) -> SaveFavoritesCoroutineKt.saveFavoritesCoroutine(this, completion));
        // Returns Unit so the adapter's favourite lambda can hand this value back.
        return kotlin.Unit.INSTANCE;
    }

    /** D-pad: moves the focus over the grid, and between the grid and the categories. */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Size of the list currently shown, which bounds every grid move.
        int count = this.appListAdapter.getItemCount();
        if (this.categoryFocused) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                this.handler.post(new LauncherFocusTask(this, 2));
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Up or down moves one category; at index 0, up gives -1, which is ignored, yet
                // the key is still consumed.
                int index = this.selectedCategoryIndex + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1);
                if (index >= 0 && index < this.categories.size()) {
                    this.categoryAdapter.selectCategory(index);
                    this.handler.post(new LauncherFocusTask(this, 1));
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        int target;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // A tile in the first column, such as 0, 4 or 8, hands the focus to the categories
                // instead of moving left.
                if (this.gameFocusIndex % SPAN_COUNT == 0) {
                    this.categoryFocused = true;
                    this.handler.post(new LauncherFocusTask(this, 1));
                    return true;
                }
                target = this.gameFocusIndex - 1;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // No right-edge check: tile 3 moves to 4, the first tile of the next row.
                target = this.gameFocusIndex + 1;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                target = this.gameFocusIndex - SPAN_COUNT;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                target = this.gameFocusIndex + SPAN_COUNT;
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Moves past either end are dropped but still consumed; for example, with 11 tiles, down
        // from 9 gives 13 and nothing moves.
        if (target >= 0 && target < count) {
            // The last argument is 1 for vertical moves and 0 for horizontal ones.
            this.handler.post(new ScrollFocusTask(this, target, keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : 0));
        }
        return true;
    }

    public final boolean computePrimaryState() {
        return hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public final boolean computeSecondaryState() {
        return hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Only the active network is checked, so with Wi-Fi as the active network the mobile-data icon
     * is hidden even if mobile data is also up.
     */
    private boolean hasTransport(int transport) {
        Network network = this.connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : this.connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(transport);
    }

    public final void refreshPrimaryState(boolean connected) {
        // INVISIBLE keeps the icon's space in the layout, so the other icon does not shift.
        this.primaryStateIcon.setVisibility(connected ? View.VISIBLE : View.INVISIBLE);
    }

    public final void refreshSecondaryState(boolean connected) {
        this.secondaryStateIcon.setVisibility(connected ? View.VISIBLE : View.INVISIBLE);
    }
}
