/*
 * The settings screen: the Material You switch (app_settings/use_material_you, which the
 * crosshair playground's theme reads) and the open-source licences screen. The language picker's rows
 * (SettingsAdapter, UiActionCallback kind 5) join it once UiActionCallback is back from pending/.
 */
package com.ralbevio.launcher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

public class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences prefs = requireContext().getSharedPreferences("app_settings", 0);
        CompoundButton materialYou = (CompoundButton) view.findViewById(R.id.materialYouSwitch);
        materialYou.setChecked(prefs.getBoolean("use_material_you", false));
        materialYou.setOnCheckedChangeListener((button, checked) ->
                prefs.edit().putBoolean("use_material_you", checked).apply());
        view.findViewById(R.id.licensesButton).setOnClickListener(button ->
                startActivity(new Intent(requireContext(), LicensesActivity.class)));
    }
}
