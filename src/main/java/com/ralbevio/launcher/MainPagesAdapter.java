package com.ralbevio.launcher;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import app.launcher.coroutines.GameListFragment;
import app.launcher.coroutines.GenericActionHandler;
import app.launcher.coroutines.PageCallbackDispatcher;

/** MainActivity's four pages in viewPager: main screen, GFX tool, replays, game list. */
final class MainPagesAdapter extends FragmentStateAdapter {
    MainPagesAdapter(MainActivity activity) {
        super(activity);
    }

    /** Puts the pages in the pager, with the mainNavigation tabs and their icons and the page callback. */
    static void attach(MainActivity activity) {
        activity.viewPager.setAdapter(new MainPagesAdapter(activity));
        new TabLayoutMediator(activity.mainNavigation, activity.viewPager, new GenericActionHandler(0)).attach();
        // The callback closes a screen shown over the pages on a page scroll; it joins after the first
        // layout, whose scroll to the restored page would close a screen restored after a recreate.
        activity.viewPager.post(() -> activity.viewPager.registerOnPageChangeCallback(new PageCallbackDispatcher(activity, 0)));
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new MainFragment();
            case 1:
                return new GfxToolFragment();
            case 2:
                return new ReplayFragment();
            default:
                return new GameListFragment();
        }
    }
}
