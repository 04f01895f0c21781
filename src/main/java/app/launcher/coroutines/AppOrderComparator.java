/*
 * Orders the game list's apps by their label (kind 0: the target is the list's Fragment, whose
 * package manager gives the labels).
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;

import androidx.fragment.app.Fragment;

import java.util.Comparator;

public final class AppOrderComparator implements Comparator<ApplicationInfo> {
    public final Object target;
    public final int kind;

    public AppOrderComparator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public int compare(ApplicationInfo first, ApplicationInfo second) {
        return new ApplicationInfo.DisplayNameComparator(((Fragment) target).requireContext().getPackageManager())
                .compare(first, second);
    }
}
