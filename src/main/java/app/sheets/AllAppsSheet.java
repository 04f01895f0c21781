/* The all-apps bottom sheet of the main screen: every app with a launcher entry; a tap opens it. */
package app.sheets;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class AllAppsSheet extends BottomSheetDialogFragment {
    public static AllAppsSheet newInstance() {
        return new AllAppsSheet();
    }

    public final void showSheet(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PackageManager pm = requireContext().getPackageManager();
        // One entry per launcher activity, so a package with two launcher activities appears
        // twice.
        List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // Sorting before the labels are built keeps each list position pointing at the same index
        // in apps.
        apps.sort(new ResolveInfo.DisplayNameComparator(pm));
        List<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo app : apps) {
            labels.add(app.loadLabel(pm));
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The package's default launch intent is used, not the exact tapped activity; with
            // none, nothing starts.
            Intent launch = pm.getLaunchIntentForPackage(apps.get(position).activityInfo.packageName);
            if (launch != null) {
                startActivity(launch);
            }
            // The sheet closes after every tap, whether or not an app was launched.
            dismiss();
        });
        return list;
    }
}
