/*
 * MainActivity's page 1, the GFX tool: pick the installed version of the game, choose FPS, quality
 * and style, and apply the matching config (ApplyGfxSettings) through storage access or the Shizuku
 * shell; once applied, the main button launches the game (UiActionCallback kind 2).
 */
package com.ralbevio.launcher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.launcher.binding.GfxToolBinding;
import app.launcher.coroutines.ActionClickListener;
import app.launcher.coroutines.ApplyGfxSettings;
import app.launcher.coroutines.DropdownClickListener;
import app.launcher.coroutines.GfxItemClickListener;
import app.launcher.coroutines.GfxSelectionListener;
import app.launcher.coroutines.GfxToolApplyTask;
import app.launcher.coroutines.GfxToolItemClickListener;
import app.launcher.coroutines.GfxToolResultCallback;
import app.launcher.coroutines.ShizukuToggleListener;
import app.launcher.coroutines.StatsListAdapter;
import app.launcher.coroutines.UiActionCallback;
import app.overlay2.AppEntry;
import app.overlay2.GameVersion;
import app.overlay2.GameVersions;
import app.overlay2.GfxOption;
import app.overlay2.TutorialHelper;
import app.storage.StorageHelper;
import app.widget.ClickListenerAdapter;
import kotlin.Unit;
import rikka.shizuku.Shizuku;
import tutorial.TutorialAnchor;

public final class GfxToolFragment extends Fragment {
    /**
     * Each label array is paired by index with the name array that follows it: mapName finds a
     * shown label's position among the localized strings and returns the fixed name at that
     * position, so the two arrays must keep the same length and order.
     */
    private static final int[] FPS_LABELS = {R.string.gfx_fps_30, R.string.gfx_fps_40, R.string.gfx_fps_60, R.string.gfx_fps_90, R.string.gfx_fps_120};
    /**
     * Index 2 (60 FPS) is both the FPS dropdown's first choice in onViewCreated and mapName's
     * fallback for an unknown FPS label.
     */
    private static final String[] FPS_NAMES = {"30 FPS", "40 FPS", "60 FPS", "90 FPS", "120 FPS"};
    private static final int[] QUALITY_LABELS = {R.string.gfx_quality_smooth, R.string.gfx_quality_balanced, R.string.gfx_quality_hd, R.string.gfx_quality_hdr, R.string.gfx_quality_ultra_hd};
    private static final String[] QUALITY_NAMES = {"Smooth", "Balanced", "HD", "HDR", "Ultra HD"};
    private static final int[] STYLE_LABELS = {R.string.gfx_style_classic, R.string.gfx_style_colorful, R.string.gfx_style_realistic, R.string.gfx_style_soft, R.string.gfx_style_movie};
    private static final String[] STYLE_NAMES = {"Classic", "Colorful", "Realistic", "Soft", "Movie"};

    /**
     * Non-null only between onCreateView and onDestroyView; refreshState, getSelectedGame and
     * showMessage check it because async results can arrive after the view is gone.
     */
    public GfxToolBinding binding;
    /**
     * Its config is the game version shown as current by refreshState; applySettings writes
     * selected_version and then builds a new one when the chosen version differs.
     */
    public GraphicsProfile pubgActiveSavEditor;
    public boolean useShizuku;
    /**
     * True while ApplyGfxSettings runs; the completion handler clears it whether the job finishes,
     * fails or is cancelled.
     */
    public boolean selectionLocked;
    public boolean initialized;
    public boolean permissionPending;
    /** The package the current choices were applied to; cleared when a choice changes. */
    private String appliedPackage;
    /**
     * Only installed versions; selectedVersion looks up the dropdown's text among these labels.
     */
    private ArrayList<GameVersion> installedVersions = new ArrayList<>();
    private ActivityResultLauncher<Intent> folderPicker;
    private ActivityResultLauncher<String[]> storagePermission;
    private final GfxToolResultCallback shizukuResult = new GfxToolResultCallback(this, 2);
    /**
     * Held in a field so that onDestroyView removes the same instance it added; a fresh method
     * reference would be a different object and would not be removed.
     */
    private final Shizuku.OnRequestPermissionResultListener shizukuListener = shizukuResult::onShizukuPermissionResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both launchers are registered in onCreate because result launchers must be registered
        // before the fragment is started; registering later throws.
        folderPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GfxToolResultCallback(this, 0));
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new GfxToolResultCallback(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = GfxToolBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pubgActiveSavEditor = new GraphicsProfile(requireContext());
        ArrayList<GfxOption> fps = options(FPS_LABELS);
        // Initial choices: FPS index 2 (60 FPS), quality and style index 0 (Smooth and Classic).
        bindDropdown(binding.fpsDropdown, fps, 2, new GfxItemClickListener(fps, this));
        ArrayList<GfxOption> quality = options(QUALITY_LABELS);
        bindDropdown(binding.qualityDropdown, quality, 0, new GfxSelectionListener(quality, this));
        ArrayList<GfxOption> style = options(STYLE_LABELS);
        bindDropdown(binding.styleDropdown, style, 0, new GfxItemClickListener(style, this));
        binding.gameDropdown.setOnClickListener(new DropdownClickListener(binding.gameDropdown, 1));
        binding.gameDropdown.setOnItemClickListener(new GfxToolItemClickListener(this));
        binding.modeToggleGroup.addOnButtonCheckedListener(new ShizukuToggleListener(this));
        // The main button starts in its apply role; onSettingsApplied swaps it to the launch role.
        binding.button.setOnClickListener(new ClickListenerAdapter(this, 1));
        // Paired with the removal in onDestroyView, so each view holds one registration.
        Shizuku.addRequestPermissionResultListener(shizukuListener);
        // Runs last, once binding and the editor exist, since refreshState reads both.
        refreshState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The GFX mode tutorial, on the tab's first open (TutorialHelper keeps has_seen_gfx_tutorial).
        new TutorialHelper(requireContext()).showGfxTutorial(requireActivity(), new TutorialAnchor(binding.modeToggleGroup),
                ((MainActivity) requireActivity()).mainNavigation, null);
    }

    @Override
    public void onDestroyView() {
        // Removed before binding is cleared, so a Shizuku result that comes later is not delivered
        // to this view's listener.
        Shizuku.removeRequestPermissionResultListener(shizukuListener);
        // Releases the view hierarchy; later calls see null and return early instead of touching
        // dead views.
        binding = null;
        super.onDestroyView();
    }

    /**
     * One option per label, in array order, so a dropdown position matches the same index in the
     * name arrays.
     */
    private ArrayList<GfxOption> options(int[] labels) {
        ArrayList<GfxOption> list = new ArrayList<>();
        for (int label : labels) {
            list.add(new GfxOption(getString(label)));
        }
        return list;
    }

    private void bindDropdown(AutoCompleteTextView dropdown, ArrayList<GfxOption> items, int selected, AdapterView.OnItemClickListener listener) {
        dropdown.setAdapter(new StatsListAdapter(requireContext(), items));
        // Passing false to setText sets the text without filtering the adapter, so the dropdown
        // list does not pop up.
        dropdown.setText(items.get(selected).label, false);
        dropdown.setOnClickListener(new DropdownClickListener(dropdown, 0));
        dropdown.setOnItemClickListener(listener);
    }

    /** Lists the installed versions in the game dropdown and shows the editor's one, or says that none is installed. */
    public void refreshState() {
        if (binding == null) {
            return;
        }
        // A new list rather than clearing the old one, so the adapter built earlier keeps its own
        // list until it is replaced.
        installedVersions = new ArrayList<>();
        for (GameVersion version : GameVersions.findAll(requireContext())) {
            if (version.installed) {
                installedVersions.add(version);
            }
        }
        binding.gameDropdown.setAdapter(new StatsListAdapter(requireContext(), installedVersions));
        // With nothing installed the dropdown shows a message that matches no label, so
        // selectedVersion returns null and launchGame reports that no game is selected.
        if (installedVersions.isEmpty()) {
            binding.gameDropdown.setText(getString(R.string.gfx_no_game_installed), false);
            return;
        }
        GameVersion current = pubgActiveSavEditor.config;
        // The editor's version when it is still installed, otherwise the first installed version;
        // for example, if the editor's version was uninstalled, the first entry is shown.
        binding.gameDropdown.setText((current != null && current.installed ? current : installedVersions.get(0)).label, false);
    }

    /**
     * Matches by label text; it returns null for text that is no label, and the first version wins
     * if two share a label.
     */
    private GameVersion selectedVersion() {
        String label = binding.gameDropdown.getText().toString();
        for (GameVersion version : installedVersions) {
            if (version.label.equals(label)) {
                return version;
            }
        }
        return null;
    }

    public AppEntry getSelectedGame() {
        GameVersion version = binding == null ? null : selectedVersion();
        // Only the package name is taken from the version; the second argument is always 0.
        return version == null ? null : new AppEntry(version.packageName, 0L);
    }

    /** A changed option brings Apply back, as picking a game does (GfxToolItemClickListener). */
    public void onOptionSelected() {
        // Clearing this makes launchGame call its callback with false, so the choices are no
        // longer counted as applied to the game.
        appliedPackage = null;
        new GfxToolItemClickListener(this).onItemClick(null, null, 0, 0);
    }

    /** Main button kind 1: the editor follows the chosen version, then ApplyGfxSettings runs. */
    public void applySettings() {
        GameVersion version = selectedVersion();
        // Compared by reference, so a different GameVersion object for the same version also
        // rebuilds the editor.
        if (version != null && version != pubgActiveSavEditor.config) {
            // apply updates the in-memory preferences at once and writes to disk later, so a
            // reader of app_preferences in this process sees the new id right away.
            requireContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("selected_version", version.id).apply();
            pubgActiveSavEditor = new GraphicsProfile(requireContext());
        }
        selectionLocked = true;
        // Launched in the fragment's lifecycle scope, not the view's, so it is cancelled only when
        // the fragment itself is destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyGfxSettings(this, null)).invokeOnCompletion(cause -> {
            selectionLocked = false;
            return Unit.INSTANCE;
        });
    }

    /** Main button kind 2: launches at once when the choices were applied to this game, else asks first. */
    public void launchGame() {
        AppEntry game = getSelectedGame();
        if (game == null) {
            showMessage(getString(R.string.gfx_no_game_selected));
            return;
        }
        // The callback gets true only when the last apply was for this same package; for example,
        // after changing FPS, appliedPackage is null and it gets false.
        new UiActionCallback(this, 2, game).accept(game.packageName.equals(appliedPackage));
    }

    public static void onSettingsApplied(GfxToolFragment fragment) {
        AppEntry game = fragment.getSelectedGame();
        // Recorded so a later launchGame for this package counts as already applied.
        fragment.appliedPackage = game.packageName;
        fragment.showMessage(fragment.getString(R.string.gfx_settings_applied));
        fragment.binding.button.setText(R.string.gfx_launch_game);
        // Replaces the apply listener; the same button now launches the game.
        fragment.binding.button.setOnClickListener(new ClickListenerAdapter(fragment, 2));
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GfxToolApplyTask(fragment, game));
    }

    public void requestStorageAccess(AppEntry game) {
        // Below Android 11 the runtime storage permissions are requested; from Android 11 on, the
        // game's folder under Android/data is reached through the document tree picker instead.
        if (Build.VERSION.SDK_INT < 30) {
            storagePermission.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The picker opens at the game's data folder: for package p the document id is
        // primary:Android/data/p.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(StorageHelper.DOCUMENTS_AUTHORITY, "primary:Android/data/" + game.packageName));
        folderPicker.launch(intent);
    }

    /** Result of the folder picker (uri) or of the storage permission request (null uri): keeps the grant and applies again. */
    public void handleSelectedUri(Uri uri, boolean granted) {
        // A refused grant ends here with a message; nothing is retried.
        if (!granted) {
            showMessage(getString(R.string.gfx_storage_access_denied));
            return;
        }
        if (uri != null) {
            // Keeping the grant persistable lets the app reuse the tree after a restart; no uri
            // comes with the permission request path.
            requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // Runs apply again now that access exists.
        applySettings();
    }

    /**
     * Compares against the localized strings; for example, the text of gfx_quality_hd is at index
     * 2 and gives HD.
     */
    private static String mapName(GfxToolFragment fragment, String label, int[] labels, String[] names) {
        for (int i = 0; i < labels.length; i++) {
            if (fragment.getString(labels[i]).equals(label)) {
                return names[i];
            }
        }
        // labels is compared by reference, which works because callers pass the static arrays; an
        // unknown FPS label falls back to 60 FPS and other kinds to their first name.
        return names[labels == FPS_LABELS ? 2 : 0];
    }

    public static String mapFpsName(GfxToolFragment fragment, String label) {
        return mapName(fragment, label, FPS_LABELS, FPS_NAMES);
    }

    public static String mapQualityName(GfxToolFragment fragment, String label) {
        return mapName(fragment, label, QUALITY_LABELS, QUALITY_NAMES);
    }

    public static String mapStyleName(GfxToolFragment fragment, String label) {
        return mapName(fragment, label, STYLE_LABELS, STYLE_NAMES);
    }

    public void showMessage(String message) {
        // Nothing is shown once the view is gone.
        if (binding == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.ok, new ActionClickListener(snackbar, 0));
        snackbar.show();
    }

    public void showToast(String message) {
        // requireContext throws when the fragment is detached, so this needs an attached fragment,
        // which isAttached reports.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public boolean isAttached() {
        return isAdded();
    }
}
