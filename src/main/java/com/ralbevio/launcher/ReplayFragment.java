package com.ralbevio.launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.launcher.coroutines.GameReplayItem;

/** Page 2 of MainActivity, the replay screen: only its layout so far; the replay issue builds the screen. */
public class ReplayFragment extends Fragment {
    /** The clips grouped by game (the replay issue gives it its adapter). */
    public ListAdapter<GameReplayItem, ? extends RecyclerView.ViewHolder> adapter;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_replay, container, false);
        this.swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        return view;
    }

    /** The clips are listed: the pull-to-refresh spinner stops. */
    public static void onReplaysLoaded(ReplayFragment fragment) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
