package com.ralbevio.launcher;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Minimal version (issue 12) with only the members ReplayActionHandler and SettingsClickListener
 * read; issue 6's full MainFragment waits in pending/ and replaces this file.
 */
public final class MainFragment extends Fragment {
    public ListAdapter<ApplicationInfo, ? extends RecyclerView.ViewHolder> gameAdapter;
    public RecyclerView recyclerView;
    public TextView progressText;
    public View progressCircle;
    public SwipeRefreshLayout swipeRefreshLayout;
}
