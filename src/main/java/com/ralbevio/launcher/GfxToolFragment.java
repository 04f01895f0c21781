package com.ralbevio.launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Page 1 of MainActivity, the GFX tool: only its layout so far; the GFX tool issue builds the screen. */
public class GfxToolFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gfx_tool, container, false);
    }
}
