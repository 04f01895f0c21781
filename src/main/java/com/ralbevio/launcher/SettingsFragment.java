/*
 * The settings screen: the app language (a radio list of SettingsAdapter rows; UiActionCallback
 * kind 5 saves app_settings/app_language and recreates the activity), the Material You switch
 * (app_settings/use_material_you, which the crosshair playground's theme reads) and the
 * open-source licences screen.
 */
package com.ralbevio.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Arrays;
import java.util.List;

import app.launcher.coroutines.Language;
import app.launcher.coroutines.UiActionCallback;
import app.crosshair.ui.SettingsAdapter;

public class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both the switch and the language save go to this same preferences file.
        SharedPreferences prefs = requireContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        view.findViewById(R.id.languageButton).setOnClickListener(button -> showLanguagePicker());
        CompoundButton materialYou = view.findViewById(R.id.materialYouSwitch);
        // With no saved value the switch starts off; it is set before its listener is attached, so
        // showing the stored value does not write it back.
        materialYou.setChecked(prefs.getBoolean("use_material_you", false));
        materialYou.setOnCheckedChangeListener((button, checked) ->
                prefs.edit().putBoolean("use_material_you", checked).apply());
        view.findViewById(R.id.licensesButton).setOnClickListener(button ->
                startActivity(new Intent(requireContext(), LicensesActivity.class)));
    }

    private void showLanguagePicker() {
        // Built fresh each time the picker opens; the order here is the order shown, and only the
        // first label comes from a string resource, the others being fixed native names that read
        // the same in any app language.
        List<Language> languages = Arrays.asList(
                new Language("", getString(R.string.language_system_default)),
                new Language("en", "English"),
                new Language("es", "Español"),
                new Language("fr", "Français"),
                new Language("de", "Deutsch"),
                new Language("pt", "Português"),
                new Language("ru", "Русский"));
        // The list is created in code to serve as the dialog's body.
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.language_title)
                .setView(list)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The adapter is set after create() because the callback is given the built dialog, which
        // exists only once create() has returned.
        list.setAdapter(new SettingsAdapter(languages, new UiActionCallback(this, 5, dialog)));
        // Shown last so the list already has its adapter when the dialog appears; the null Cancel
        // listener just closes the dialog.
        dialog.show();
    }
}
